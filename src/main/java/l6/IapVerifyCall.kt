package l6

import app.symenex.android.network.models.iap.IAPModel
import okhttp3.ResponseBody

/**
 * Has the shop verify an in-app purchase; the receipt authorises the call.
 */
class IapVerifyCall(
    val repository: HomeRepository,
    val iapReceipt: String,
    val iapModel: IAPModel
) : suspend () -> ResponseBody {
    override suspend fun invoke(): ResponseBody =
        repository.apiService.verifyIapPurchase(iapReceipt, repository.buildHeaders(), iapModel)
}
