package app.symenex.android.network.models.shipping

/** The shipping method chosen for an order. */
data class ShippingMethodModel(val method_id: String = "", val method_title: String? = null, val total: String? = null)
