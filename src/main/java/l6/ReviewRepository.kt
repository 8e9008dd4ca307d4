/*
 * Wraps the review endpoints of the shop's service and sends the repository's standard headers on
 * each call.
 */
package l6

import app.symenex.android.network.models.reviewRating.ReviewRatingData
import app.symenex.android.network.models.reviews.ReviewItem
import base.ApiHelper
import i6.ApiService

/**
 * A product's reviews, its ratings and the review submit.
 */
class ReviewRepository(
    val apiService: ApiService
) : ApiHelper() {

    suspend fun getRatingData(url: String, request: HashMap<String, Int>): ReviewRatingData =
        apiService.getRatingData(url, buildHeaders(), request)

    /**
     * The query passes through unchanged; ReviewPagingSource fills in page, per_page and rating.
     */
    suspend fun getReviews(query: HashMap<String, Any>): List<ReviewItem> =
        apiService.getReviews(buildHeaders(), query)
}
