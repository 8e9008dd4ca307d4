/*
 * Exposes a ProductListRepository and a LiveData slot for the result of creating an order; nothing
 * in this class posts to that slot.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.order.CreateOrderResponse
import l6.ProductListRepository

class ProductListViewModel(val repository: ProductListRepository) : ViewModel() {
    val createOrderResult: MutableLiveData<ApiResult<CreateOrderResponse>> = MutableLiveData()
}
