/*
 * Fetches one product's reviews using the caller's filters plus the product id.
 */
package l6

import app.symenex.android.network.models.reviews.ReviewItem

/**
 * Loads a product's reviews, filtered by filterQuery.
 */
class ProductReviewsCall(
    val repository: ProductDetailsRepository,
    val productId: String,
    val filterQuery: HashMap<String, Any>
) : suspend () -> List<ReviewItem> {
    override suspend fun invoke(): List<ReviewItem> {
        // Works on a copy, so filterQuery itself never gains the product key.
        val query = HashMap(filterQuery)
        query["product"] = productId
        return repository.api.getReviews(repository.authHeaders(), query)
    }
}
