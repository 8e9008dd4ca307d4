package app.symenex.android.network.models.reviewRating

/** A product's ratings: the average, the count and the count of each star. */
data class ReviewRatingData(
    val average_rating: String? = null,
    val rating_count: Int = 0,
    val ratings: Map<String, Int> = emptyMap()
)
