package app.symenex.android.network.models.cart

/** The shop's answer to a cart check: the lines it accepts and its total. */
data class VerifyCartItemsResponse(
    val line_items: List<CartProductItem> = emptyList(),
    val total: String? = null
)
