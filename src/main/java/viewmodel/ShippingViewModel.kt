/*
 * Shipping view model holding profile and shipping-method results as LiveData; saving a method
 * launches a coroutine in viewModelScope that delegates to saveShippingMethodCoroutine, so the
 * work is cancelled when the view model is cleared.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.shipping.ShippingMethodModel
import app.symenex.android.network.models.shipping.ShippingMethodResponse
import app.symenex.android.network.models.userProfile.UserProfileData
import l6.ShippingRepository
import kotlinx.coroutines.launch

class ShippingViewModel(val repository: ShippingRepository) : ViewModel() {

    val userProfile: MutableLiveData<ApiResult<UserProfileData>> = MutableLiveData()
    val shippingMethods: MutableLiveData<ApiResult<List<ShippingMethodResponse>>> = MutableLiveData()


    fun saveShippingMethod(
        orderId: String,
        shippingMethodModel: ShippingMethodModel
    ) {
        // Returns at once: the caller gets no result and no error back from this call.
        viewModelScope.launch {
            saveShippingMethodCoroutine(this@ShippingViewModel, orderId, shippingMethodModel)
        }
    }
}
