/*
 * Exposes product categories as LiveData; getAllCategories starts the request and stores the
 * safeApiCall result for observers.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.symenex.android.network.models.productCategory.ProductCategoryResponse
import kotlinx.coroutines.launch
import base.ApiHelper.Companion.safeApiCall
import repository.ProductCategoryRepository
import app.symenex.android.network.ApiResult

class ProductCategoryViewModel(val repository: ProductCategoryRepository) : ViewModel() {

    val categories = MutableLiveData<ApiResult<List<ProductCategoryResponse>>>()

    fun getAllCategories(url: String) {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed, and
        // the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            categories.value = safeApiCall { repository.allCategories(url) }
        }
    }
}
