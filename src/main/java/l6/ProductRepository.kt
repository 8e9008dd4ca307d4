/*
 * Runs the product search against apiUrl, sending the repository's standard headers along with the
 * caller's query parameters unchanged.
 */
package l6

import app.symenex.android.network.models.asyncDashboard.Value
import base.ApiHelper
import i6.ApiService

/**
 * The product search.
 */
class ProductRepository(
    val apiService: ApiService
) : ApiHelper() {

    suspend fun searchPosts(apiUrl: String, query: HashMap<String, Any?>): List<Value> =
        apiService.searchProducts(apiUrl, buildHeaders(), query)
}
