/*
 * Loads a product's details and posts the safeApiCall result to productDetailsLiveData.
 */
package viewmodel

import base.ApiHelper
import l6.ProductDetailsCall

suspend fun ProductDetailsViewModel.getProductDetails(productId: String) {
    val productDetailsCall = ProductDetailsCall(repository, productId)
    productDetailsLiveData.value = ApiHelper.safeApiCall(productDetailsCall)
}
