/*
 * Sends a login request with the email and extra parameters on viewModelScope and publishes the
 * ApiResult through loginLiveData.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.ApiHelper
import kotlinx.coroutines.launch
import java.util.HashMap

fun LoginViewModel.performLogin(email: String, params: HashMap<String, String>) {
    viewModelScope.launch {
        loginLiveData.value = ApiHelper.safeApiCall { performLogin(repository, email, params) }
    }
}
