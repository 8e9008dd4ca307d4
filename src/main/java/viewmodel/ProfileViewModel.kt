/*
 * Holds a ProfileRepository and two LiveData slots, one for country data and one for the user
 * profile, which observers read once results are posted.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.countries.CountryData
import app.symenex.android.network.models.userProfile.UserProfileData
import l6.ProfileRepository

class ProfileViewModel(val repository: ProfileRepository) : ViewModel() {
    val countryData: MutableLiveData<ApiResult<CountryData>> = MutableLiveData()
    /**
     * Unlike countryData, the value type is nullable, so a null result may be posted here.
     */
    val userProfile: MutableLiveData<ApiResult<UserProfileData>?> = MutableLiveData()
}
