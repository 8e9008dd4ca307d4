package app.symenex.android.network.models.shipping

/** A coupon applied to an order. */
data class Coupons(val code: String = "", val discount: String? = null)
