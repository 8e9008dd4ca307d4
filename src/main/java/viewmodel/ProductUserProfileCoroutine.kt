/*
 * Loads a user profile by id and token and posts the ApiResult to the product details view model's
 * userProfileLiveData.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.ApiHelper
import kotlinx.coroutines.launch

fun ProductDetailsViewModel.getUserProfile(userId: String, token: String) {
    viewModelScope.launch {userProfileLiveData.value = ApiHelper.safeApiCall {getUserProfile(repository, userId, token)} }
}
