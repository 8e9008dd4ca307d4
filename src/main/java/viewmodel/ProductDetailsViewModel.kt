package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.symenex.android.R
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
    private lateinit var product: Value
    private val selectedAttributes = mutableListOf<Pair<String, String>>()

    /** The product the screen shows. */
    fun getProduct(): Value = product

    fun setProduct(value: Value) {
        product = value
    }

    /** The (attribute name, value) pairs chosen, one per attribute. */
    fun getSelectedAttributes(): MutableList<Pair<String, String>> = selectedAttributes

    /** The product's variations, as loaded. */
    fun getVariantList(): List<Value> = (productVariationsLiveData.value as? ApiResult.ApiResultSuccess)?.data.orEmpty()

    /**
     * Whether every attribute has a value chosen; if so, the message to show and the variation
     * with those values (null when the shop has none).
     */
    fun validateSelection(context: Context): Triple<Boolean, String, Value?> {
        val names = product.attributes.orEmpty().mapNotNull { it.name }
        if (!names.all { name -> selectedAttributes.any { it.first == name } }) return Triple(false, "", null)
        val variant = getVariantList().firstOrNull { variant ->
            selectedAttributes.all { (name, value) -> variant.attributes.orEmpty().any { it.name == name && it.option == value } }
        }
        return Triple(true, if (variant == null) context.getString(R.string.variant_unavailable) else "", variant)
    }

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
