/*
 * Loads the blog categories for a page id and stores the wrapped result in the custom page view
 * model's blogCategoriesLiveData.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.ApiHelper
import kotlinx.coroutines.launch

fun CustomPageViewModel.getBlogCategories(pageId: String){
    viewModelScope.launch {blogCategoriesLiveData.value = ApiHelper.safeApiCall {getBlogCategories(repository, pageId)}} }
