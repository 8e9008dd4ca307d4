package app.symenex.android.network.models.userProfile

/** A shipping address. */
data class Shipping(
    val first_name: String? = null,
    val last_name: String? = null,
    val country: String? = null,
    val address_1: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postcode: String? = null
)
