package app.coupon

/** The product search screen. */
object SearchScreen {
    /** Names the screen's search query. */
    const val KEY = "search_query"
}
