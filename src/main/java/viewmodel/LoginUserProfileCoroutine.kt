/*
 * Fetches the user profile for an email and password and hands the wrapped result to observers
 * only once.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.ApiHelper
import kotlinx.coroutines.launch

fun LoginViewModel.getUserProfile(email: String, password: String) {
    viewModelScope.launch {
        userProfileLiveData.value = ApiHelper.safeApiCall { getUserProfile(repository, email, password) }
        // The reset to null follows delivery, so only the observers that are active at that moment
        // see the profile result.
        userProfileLiveData.value = null
    }
}
