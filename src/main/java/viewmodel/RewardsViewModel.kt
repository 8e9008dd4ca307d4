/*
 * Keeps the rewards repository and the LiveData holders for the rewards requests, and each holder
 * exposes the latest ApiResult to the UI.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.rewards.RewardDiscountModel
import app.symenex.android.network.models.rewards.RewardsData
import l6.RewardsRepository

class RewardsViewModel(
    val repository: RewardsRepository
): ViewModel() {

    /**
     * Filled by getPointsAndRewards and null before the first result arrives.
     */
    val rewardsLiveData: MutableLiveData<ApiResult<RewardsData>> = MutableLiveData()
    /**
     * Holds a list of discount models wrapped in ApiResult, and it stays null until something sets
     * it.
     */
    val discountsLiveData: MutableLiveData<ApiResult<List<RewardDiscountModel>>> = MutableLiveData()
}
