/*
 * Fetches the reward points one product earns, passing its id and the repository's auth headers to
 * the service.
 */
package l6

import app.symenex.android.network.models.rewards.RewardsData

/**
 * Loads the points a product earns.
 */
class ProductPointsCall(
    val repository: ProductDetailsRepository,
    val productId: String
) : suspend () -> RewardsData {
    override suspend fun invoke(): RewardsData = repository.api.getProductPoints(productId, repository.authHeaders())
}
