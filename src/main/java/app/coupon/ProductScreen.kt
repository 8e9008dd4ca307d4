package app.coupon

/** The product list screen. */
object ProductScreen {
    /** Names the screen's search query. */
    const val KEY = "product_query"
}
