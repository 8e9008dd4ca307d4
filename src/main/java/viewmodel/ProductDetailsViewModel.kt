package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.asyncDashboard.Value
import app.symenex.android.network.models.order.CreateOrderResponse
import app.symenex.android.network.models.reviews.ReviewItem
import app.symenex.android.network.models.rewards.RewardsData
import app.symenex.android.network.models.userProfile.UserProfileData
import l6.ProductDetailsRepository
import okhttp3.ResponseBody

/**
 * The product detail screen's state, one LiveData per call.
 */
class ProductDetailsViewModel(val repository: ProductDetailsRepository) : ViewModel() {
    /** The product the screen shows. */
    lateinit var product: Value

    val productDetailsLiveData: MutableLiveData<ApiResult<Value>> = MutableLiveData()
    val productPointsLiveData: MutableLiveData<ApiResult<RewardsData>> = MutableLiveData()
    val productReviewsLiveData: MutableLiveData<ApiResult<List<ReviewItem>>> = MutableLiveData()
    val userProfileLiveData: MutableLiveData<ApiResult<UserProfileData>> = MutableLiveData()
    val productVariationsLiveData: MutableLiveData<ApiResult<List<Value>>> = MutableLiveData()
    val relatedProductsLiveData: MutableLiveData<ApiResult<List<Value>>> = MutableLiveData()
    val iapResult: MutableLiveData<ApiResult<ResponseBody>> = MutableLiveData()
    val wishListResult: MutableLiveData<ApiResult<ArrayList<String>>> = MutableLiveData()
    val orderLiveData: MutableLiveData<ApiResult<CreateOrderResponse>> = MutableLiveData()
}
