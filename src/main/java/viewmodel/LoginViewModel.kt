/*
 * Holds one LiveData per auth call, each carrying an ApiResult success or error.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.userProfile.UserProfileData
import com.google.gson.JsonElement
import l6.LoginRepository

class LoginViewModel(val repository: LoginRepository) : ViewModel() {
    val loginLiveData: MutableLiveData<ApiResult<UserProfileData>> = MutableLiveData()
    val registerLiveData: MutableLiveData<ApiResult<UserProfileData>> = MutableLiveData()
    /**
     * Its type allows null as a value, unlike the login and register holders.
     */
    val userAuthCookiesLiveData: MutableLiveData<ApiResult<JsonElement>?> = MutableLiveData()
    val userProfileLiveData: MutableLiveData<ApiResult<UserProfileData>?> = MutableLiveData()
}
