/*
 * Loads the blog categories for a category type on viewModelScope and posts the wrapped result to
 * blogCategoriesLiveData.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.ApiHelper
import kotlinx.coroutines.launch

fun CategoryViewModel.getBlogCategories(categoryType: String){
    viewModelScope.launch {blogCategoriesLiveData.value = ApiHelper.safeApiCall {getBlogCategories(repository, categoryType)}} }
