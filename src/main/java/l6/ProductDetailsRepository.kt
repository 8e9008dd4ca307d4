package l6

import app.symenex.android.network.models.order.CreateOrderResponse
import base.ApiHelper
import i6.ApiService

/**
 * The product detail screen's calls. The top-level wish-list and IAP functions read api.
 */
class ProductDetailsRepository(
    val api: ApiService
) : ApiHelper() {

    suspend fun createOrder(url: String, userId: String, request: HashMap<String, Any>): CreateOrderResponse =
        api.createOrderAt(url, buildHeaderMap(userId), request)
}
