/*
 * Holds a user profile result as LiveData for observers and keeps the billing repository public
 * for callers; nothing in this class fills the LiveData.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.symenex.android.network.models.userProfile.UserProfileData
import l6.BillingRepository
import app.symenex.android.network.ApiResult

class UserProfileViewModel(val repository: BillingRepository) : ViewModel()  {

    val userProfile = MutableLiveData<ApiResult<UserProfileData>>()

}
