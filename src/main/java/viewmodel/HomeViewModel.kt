/*
 * Holds home screen results as LiveData of ApiResult. Extension functions build calls from
 * homeRepository, pass them through ApiHelper.safeApiCall and assign the outcome to these fields.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.symenex.android.network.models.asyncDashboard.DashboardData
import app.symenex.android.network.models.order.CreateOrderResponse
import app.symenex.android.network.models.userProfile.UserProfileData
import l6.HomeRepository
import app.symenex.android.network.ApiResult

class HomeViewModel(val homeRepository: HomeRepository) : ViewModel() {
    val dashboardLiveData: MutableLiveData<ApiResult<DashboardData>> = MutableLiveData()
    val userProfileLiveData: MutableLiveData<ApiResult<UserProfileData>> = MutableLiveData()
    /**
     * Written by wishList after each add attempt, whether it succeeds or fails.
     */
    val wishListLiveData: MutableLiveData<ApiResult<ArrayList<String>>> = MutableLiveData()
    val wishListIds: MutableLiveData<ApiResult<ArrayList<String>>> = MutableLiveData()
    val orderLiveData: MutableLiveData<ApiResult<CreateOrderResponse>> = MutableLiveData()
    /**
     * Carries the unparsed OkHttp response body rather than a model type.
     */
    val iapVerifyLiveData: MutableLiveData<ApiResult<okhttp3.ResponseBody>> = MutableLiveData()
}
