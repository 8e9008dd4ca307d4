/*
 * Loads points and rewards for a product and posts the result to productPointsLiveData.
 */
package viewmodel

import base.ApiHelper
import l6.ProductPointsCall

suspend fun ProductDetailsViewModel.getPointsAndRewards(productId: String) {
    val productPointsCall = ProductPointsCall(repository, productId)
    productPointsLiveData.value = ApiHelper.safeApiCall(productPointsCall)
}
