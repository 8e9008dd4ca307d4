/*
 * Holds cart state shared between screens as LiveData fields that callers write and observe. Only
 * the loader, error and quantity fields are set here. setCartQuantity reads the stored cart
 * products on the IO dispatcher, sums their quantities and publishes the total on the main thread.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.symenex.android.network.ApiData
import app.symenex.android.network.models.cart.CartProductItem
import app.symenex.android.network.models.cart.CouponModelElement
import app.symenex.android.network.models.shipping.Coupons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CartSharedViewModel: ViewModel() {

    val cartItems = MutableLiveData<ArrayList<CartProductItem>>()
    val quantity = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()
    val discount = MutableLiveData<Float>()
    val couponList = MutableLiveData<List<Coupons>>()
    @JvmField val appliedCoupons = ArrayList<CouponModelElement>()
    val checkoutEnabled = MutableLiveData<Boolean>()
    val total = MutableLiveData<Float>()
    val statusMessage = MutableLiveData<String>()
    val cartCount = MutableLiveData<Int>()
    val success = MutableLiveData<Boolean>()
    val updating = MutableLiveData<Boolean>()
    /**
     * showError sets the flag to true alongside the message.
     */
    val errorMessage = MutableLiveData<Pair<Boolean, String>>()
    val appliedCouponList = MutableLiveData<ArrayList<CouponModelElement>>()

    fun showLoader() {
        loading.value = true
    }

    fun showError(message: String) {
        errorMessage.value = Pair(true, message)
    }

    fun setCartQuantity(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Creates the shared ApiData instance on first use if none exists yet.
            if (ApiData.instance == null) {
                ApiData.instance = ApiData()
            }
            val cartProducts = ApiData.instance!!.getCartProducts(context)
            var count = 0
            // map is used only for its side effect on count; e.g. quantities 2 and 3 give a count
            // of 5, and an empty cart gives 0.
            cartProducts.map { cartProduct ->
                count += cartProduct.quantity.toInt()
            }
            // LiveData values are set on the main thread
            withContext(Dispatchers.Main) {
                quantity.value = count
            }
        }
    }
}
