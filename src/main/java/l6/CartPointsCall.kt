package l6

import app.symenex.android.network.models.rewards.RewardsData

/**
 * Loads the customer's points and what they are worth.
 */
class CartPointsCall(
    val repository: CartRepository,
    val customerId: String
) : suspend () -> RewardsData {
    override suspend fun invoke(): RewardsData =
        repository.apiService.getPointsAndRewards(customerId, repository.buildHeaders())
}
