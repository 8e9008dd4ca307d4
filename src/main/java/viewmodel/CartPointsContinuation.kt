/*
 * Loads a customer's points and rewards and posts the safeApiCall result to rewardsLiveData.
 */
package viewmodel

import base.ApiHelper
import l6.CartPointsCall

suspend fun CartViewModel.getPointsAndRewards(customerId: String) {
    val cartPointsCall = CartPointsCall(cartRepository, customerId)
    rewardsLiveData.value = ApiHelper.safeApiCall(cartPointsCall)
}
