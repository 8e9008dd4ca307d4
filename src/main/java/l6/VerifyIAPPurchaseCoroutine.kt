/*
 * Calls api.verifyIAPPurchase with url, the no-argument authHeaders() result, and the IAPModel.
 */
package l6

import app.symenex.android.network.models.iap.IAPModel

suspend fun verifyIAPPurchase(
    repository: ProductDetailsRepository,
    url: String,
    model: IAPModel
) = repository.api.verifyIAPPurchase(url, repository.authHeaders(),model )
