/*
 * Wraps the points discount request as a suspend function object, which can be passed wherever a
 * suspend () -> List<RewardDiscountModel> is expected.
 */
package l6

import app.symenex.android.network.models.rewards.EffectiveRewardsDiscountModel
import app.symenex.android.network.models.rewards.RewardDiscountModel

/**
 * Asks what discount the customer's points give on an order.
 */
class DiscountCall(
    val repository: RewardsRepository,
    val customerId: String,
    val discountModel: EffectiveRewardsDiscountModel
) : suspend () -> List<RewardDiscountModel> {
    /**
     * customerId fills the rewards path, and the model is sent as the body.
     */
    override suspend fun invoke(): List<RewardDiscountModel> =
        repository.apiService.getEffectiveDiscount(customerId, repository.buildHeaders(), discountModel)
}
