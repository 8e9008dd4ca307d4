/*
 * Loads a product's reviews with a filter query map and posts the safeApiCall result to
 * productReviewsLiveData.
 */
package viewmodel

import base.ApiHelper
import l6.ProductReviewsCall

suspend fun ProductDetailsViewModel.getProductReviews(
    productId: String,
    filterQuery: HashMap<String, Any>,
) {
    val productReviewsCall = ProductReviewsCall(repository, productId, filterQuery)
    productReviewsLiveData.value = ApiHelper.safeApiCall(productReviewsCall)
}
