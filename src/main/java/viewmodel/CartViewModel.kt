/*
 * Holds the cart screen's results as LiveData of ApiResult. Extension functions in this package
 * build a call from cartRepository, run it through ApiHelper.safeApiCall and assign the result
 * here.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.symenex.android.network.models.cart.VerifyCartItemsResponse
import app.symenex.android.network.models.countries.CountryData
import app.symenex.android.network.models.rewards.RewardsData
import l6.CartRepository
import app.symenex.android.network.ApiResult

class CartViewModel(val cartRepository: CartRepository) : ViewModel() {

    /**
     * Each field keeps only the latest result, and every new call overwrites it; assigning value
     * must happen on the main thread.
     */
    val countriesLiveData: MutableLiveData<ApiResult<CountryData>> = MutableLiveData()
    val verifiedCartLiveData: MutableLiveData<ApiResult<VerifyCartItemsResponse>> =
        MutableLiveData()
    val rewardsLiveData: MutableLiveData<ApiResult<RewardsData>> = MutableLiveData()
}
