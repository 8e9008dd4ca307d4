/*
 * Fetches the variations of one product by id on viewModelScope and posts the wrapped result to
 * productVariationsLiveData for observers.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.ApiHelper
import kotlinx.coroutines.launch

fun ProductDetailsViewModel.getProductVariations(productId: String) {
    viewModelScope.launch {
        productVariationsLiveData.value = ApiHelper.safeApiCall { getProductVariations(repository, productId) }
    }
}
