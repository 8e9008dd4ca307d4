package app.symenex.android.network.models.cart

/** A coupon as the shop answers it. */
data class CouponModelElement(
    val id: Int = 0,
    val code: String = "",
    val amount: String? = null,
    val discount_type: String? = null
)
