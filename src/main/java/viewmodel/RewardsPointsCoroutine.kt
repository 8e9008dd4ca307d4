/*
 * Loads the points and rewards of a user id and posts the wrapped result to rewardsLiveData.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.ApiHelper
import kotlinx.coroutines.launch

fun RewardsViewModel.getPointsAndRewards(userId: String) {
    viewModelScope.launch { rewardsLiveData.value = ApiHelper.safeApiCall { getPointsAndRewards(repository, userId) } }
}
