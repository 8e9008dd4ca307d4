/*
 * Requests the effective rewards discount for a customer and posts the safeApiCall result to
 * discountsLiveData on RewardsViewModel.
 */
package viewmodel

import base.ApiHelper
import app.symenex.android.network.models.rewards.EffectiveRewardsDiscountModel
import l6.DiscountCall

suspend fun RewardsViewModel.getEffectiveDiscount(
    customerId: String,
    discountModel: EffectiveRewardsDiscountModel,
) {
    val discountCall = DiscountCall(repository, customerId, discountModel)
    discountsLiveData.value = ApiHelper.safeApiCall(discountCall)
}
