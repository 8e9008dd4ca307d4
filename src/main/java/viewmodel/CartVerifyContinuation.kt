/*
 * Sends cart items with an order ID for verification and posts the wrapped safeApiCall result to
 * verifiedCartLiveData.
 */
package viewmodel

import base.ApiHelper
import app.symenex.android.network.models.cart.VerifyCartItems
import l6.CartVerifyCall

suspend fun CartViewModel.verifyCartItems(
    cartItemsForValidation: VerifyCartItems,
    orderId: String,
) {
    val cartVerifyCall = CartVerifyCall(cartRepository, cartItemsForValidation, orderId)
    verifiedCartLiveData.value = ApiHelper.safeApiCall(cartVerifyCall)
}
