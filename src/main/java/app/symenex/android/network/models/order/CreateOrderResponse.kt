package app.symenex.android.network.models.order

/** The order the shop created. */
data class CreateOrderResponse(
    val id: Int = 0,
    val status: String? = null,
    val total: String? = null,
    val line_items: List<LineItem> = emptyList()
)
