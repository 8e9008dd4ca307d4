package viewmodel

import app.symenex.android.network.models.shipping.ShippingMethodModel
import base.ApiHelper

/**
 * Saves the chosen shipping method on the order and publishes the order's shipping methods.
 */
suspend fun saveShippingMethodCoroutine(viewModel: ShippingViewModel, orderId: String, shippingMethodModel: ShippingMethodModel) {
    viewModel.shippingMethods.value = ApiHelper.safeApiCall {
        viewModel.repository.apiInterface.saveShippingMethod(orderId, viewModel.repository.buildHeaders(), shippingMethodModel)
    }
}
