/*
 * Sends the order request for a user to the create-order endpoint through safeApiCall and stores
 * the wrapped result in the product details view model's LiveData.
 */
package viewmodel

import base.ApiHelper.Companion.safeApiCall

class ProductCreateOrder(private val viewModel: ProductDetailsViewModel, private val url: String, private val request: HashMap<String, Any>, private val userId: String) {
    suspend operator fun invoke() {
        viewModel.orderLiveData.value = safeApiCall {
            viewModel.repository.createOrder(url, userId, request)
        }
    }
}
