package app.symenex.android.network.models.cart

/** The cart lines sent to the shop to verify prices and stock. */
data class VerifyCartItems(val line_items: List<CartProductItem> = emptyList())
