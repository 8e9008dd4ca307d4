package app.symenex.android.network.models.shipping

/** A shipping method the shop offers. */
data class ShippingMethodResponse(val id: String = "", val title: String? = null, val cost: String? = null)
