/*
 * Holds the custom page repository and a LiveData for the blog categories result, as an ApiResult
 * success or error.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.blogCategories.BlogCategories
import l6.CustomPageRepository

class CustomPageViewModel(val repository: CustomPageRepository) : ViewModel() {
    val blogCategoriesLiveData: MutableLiveData<ApiResult<BlogCategories>> = MutableLiveData()
}
