/*
 * Holds the coupon repository and the LiveData that ApplyCouponAction fills with the coupon
 * check's result, success or error.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.cart.CouponModelElement
import l6.ApplyCouponRepository

class CouponViewModel(val repository: ApplyCouponRepository) : ViewModel() {
    val couponLiveData: MutableLiveData<ApiResult<List<CouponModelElement>>> = MutableLiveData()
}
