/*
 * Fetches auth cookies for a name and password and hands the wrapped result to observers only
 * once.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.ApiHelper
import kotlinx.coroutines.launch

fun LoginViewModel.getUserAuthCookies(name: String, pw: String) {
    viewModelScope.launch {
        userAuthCookiesLiveData.value = ApiHelper.safeApiCall { getUserAuthCookies(repository, name, pw) }
        // Observers that are active already received the result, and clearing it keeps observers
        // attached later from replaying it.
        userAuthCookiesLiveData.value = null
    }
}
