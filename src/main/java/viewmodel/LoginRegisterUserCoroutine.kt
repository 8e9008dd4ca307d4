/*
 * Registers a user with email, password and phone; the call returns at once and the coroutine
 * later fills registerLiveData.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.ApiHelper
import kotlinx.coroutines.launch

fun LoginViewModel.registerUser(email: String, password: String, phone: String) {
    viewModelScope.launch {
        registerLiveData.value = ApiHelper.safeApiCall { registerUser(repository, email, password, phone) }
    }
}
