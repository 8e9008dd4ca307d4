/*
 * Fetches the products related to a product id and posts the wrapped result to
 * relatedProductsLiveData.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.ApiHelper
import kotlinx.coroutines.launch

fun ProductDetailsViewModel.getRelatedProducts(productId: String) {
    viewModelScope.launch {relatedProductsLiveData.value = ApiHelper.safeApiCall { getRelatedProducts(repository, productId)} }
}
