/*
 * Submits cart parameters as a create-order request and publishes safeApiCall's result, success or
 * failure, to createOrderResult.
 */
package viewmodel

import base.ApiHelper
import l6.CreateOrderRequest

suspend fun createOrderCoroutine(
    viewModel: ProductListViewModel,
    countryCode: String,
    cartParams: HashMap<String, Any>,
    token: String
) {

    viewModel.createOrderResult.value = ApiHelper.safeApiCall(
        CreateOrderRequest(viewModel.repository, countryCode, token, cartParams)
    )
}
