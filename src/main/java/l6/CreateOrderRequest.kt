package l6

import app.symenex.android.network.models.order.CreateOrderResponse

/**
 * Places an order with the customer's token; the country goes with the order's params.
 */
class CreateOrderRequest(
    val repository: ProductListRepository,
    val countryCode: String,
    val token: String,
    val params: HashMap<String, Any>
) : suspend () -> CreateOrderResponse {
    override suspend fun invoke(): CreateOrderResponse {
        val order = HashMap(params)
        order["country"] = countryCode
        return repository.apiService.createOrder(token, repository.buildHeaderMap(), order)
    }
}
