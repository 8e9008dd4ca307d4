package app.symenex.android.network.models.reviews

/** A product review. */
data class ReviewItem(
    val id: Int = 0,
    val product_id: Int = 0,
    val reviewer: String? = null,
    val review: String? = null,
    val rating: Int = 0
)
