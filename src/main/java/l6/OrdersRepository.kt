package l6

import app.symenex.android.network.models.order.CreateOrderResponse
import base.ApiHelper
import i6.ApiService

/**
 * A customer's orders, a page at a time.
 */
class OrdersRepository(
    val apiService: ApiService
) : ApiHelper() {

    suspend fun getOrders(apiUrl: String, token: String, query: HashMap<String, Any?>): List<CreateOrderResponse> =
        apiService.getOrders(apiUrl, token, buildHeaders(), query)
}
