package app.symenex.android.network.models.userProfile

/** A customer's profile with the billing and shipping addresses. */
data class UserProfileData(
    val id: Int = 0,
    val email: String? = null,
    val first_name: String? = null,
    val last_name: String? = null,
    val billing: Billing? = null,
    val shipping: Shipping? = null
)
