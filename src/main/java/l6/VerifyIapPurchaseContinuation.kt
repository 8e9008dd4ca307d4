/*
 * Posts the IAPModel to verifyIapPurchase, with the token and headers from the no-argument
 * buildHeaderMap, and returns Any.
 */
package l6

import app.symenex.android.network.models.iap.IAPModel

class VerifyIapPurchaseContinuation(
    val repository: ProductListRepository,
    val token: String,
    val iapModel: IAPModel
) {
    suspend operator fun invoke(): Any {
        val headers = repository.buildHeaderMap()
        return repository.apiService.verifyIapPurchase(
            token,
            headers,
            iapModel
        )
    }
}
