package app.symenex.android.network.models.cart

import app.symenex.android.network.models.asyncDashboard.Value

/** One cart line, as the app stores it. */
data class CartProductItem(
    val id: Int = 0,
    val quantity: String = "0",
    val variationId: String = "",
    val attributes: String = "",
    val originalProduct: Value? = null
)
