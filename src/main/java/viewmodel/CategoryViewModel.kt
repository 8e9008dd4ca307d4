/*
 * Holds the category repository and the LiveData holders that the category extension functions
 * fill, so observers get the latest ApiResult of each request.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.blogCategories.BlogCategories
import app.symenex.android.network.models.customApi.pages.CustomPageList
import app.symenex.android.repository.CategoryRepository

class CategoryViewModel(
    val repository: CategoryRepository
): ViewModel() {

    /**
     * Holds null until the first getCustomCategories call finishes; each later call overwrites it.
     */
    val customPagesLiveData: MutableLiveData<ApiResult<CustomPageList>> = MutableLiveData()
    val blogCategoriesLiveData: MutableLiveData<ApiResult<BlogCategories>> = MutableLiveData()
}
