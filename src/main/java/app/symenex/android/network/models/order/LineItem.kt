package app.symenex.android.network.models.order

/** One line of an order. */
data class LineItem(val product_id: Int = 0, val quantity: Int = 0, val name: String? = null)
