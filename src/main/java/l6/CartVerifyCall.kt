package l6

import app.symenex.android.network.models.cart.VerifyCartItems
import app.symenex.android.network.models.cart.VerifyCartItemsResponse

/**
 * Has the shop check the cart's lines for the order orderId.
 */
class CartVerifyCall(
    val repository: CartRepository,
    val items: VerifyCartItems,
    val orderId: String
) : suspend () -> VerifyCartItemsResponse {
    override suspend fun invoke(): VerifyCartItemsResponse =
        repository.apiService.verifyCartItems(orderId, repository.buildHeaders(), items)
}
