/*
 * Loads the custom pages for a category type on viewModelScope and posts the wrapped result to
 * customPagesLiveData.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.ApiHelper
import kotlinx.coroutines.launch

fun CategoryViewModel.getCustomCategories(categoryType: String){
    viewModelScope.launch {customPagesLiveData.value = ApiHelper.safeApiCall {getCustomCategories(repository, categoryType)}} }
