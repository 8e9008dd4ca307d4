/*
 * Posts one review for productId, sending the body map as given with the repository's standard
 * headers.
 */
package l6

import app.symenex.android.network.models.submitReview.SubmitReviewData

/**
 * Sends a review of a product.
 */
class ReviewSubmitCall(
    val repository: ReviewRepository,
    val productId: String,
    val body: HashMap<String, Any>
) : suspend () -> SubmitReviewData {
    override suspend fun invoke(): SubmitReviewData =
        repository.apiService.submitReview(productId, repository.buildHeaders(), body)
}
