/*
 * Fetches one product's details by passing its id and the repository's auth headers to the
 * service.
 */
package l6

import app.symenex.android.network.models.asyncDashboard.Value

/**
 * Loads one product.
 */
class ProductDetailsCall(
    val repository: ProductDetailsRepository,
    val productId: String
) : suspend () -> Value {
    override suspend fun invoke(): Value = repository.api.getProductDetails(productId, repository.authHeaders())
}
