/*
 * Submits a review body for a product and posts the safeApiCall result to submitResult.
 */
package viewmodel

import base.ApiHelper
import l6.ReviewSubmitCall

suspend fun ReviewsViewModel.submitReview(productId: String, body: HashMap<String, Any>) {
    val submitCall = ReviewSubmitCall(repository, productId, body)
    submitResult.value = ApiHelper.safeApiCall(submitCall)
}
