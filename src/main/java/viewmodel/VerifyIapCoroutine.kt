/*
 * Verifies an in-app purchase against iap/verify with the country code as query parameter and
 * publishes the result to iapResult.
 */
package viewmodel

import base.ApiHelper
import app.symenex.android.network.models.iap.IAPModel
import l6.verifyIAPPurchase

suspend fun verifyIapCoroutine(
    viewModel: ProductDetailsViewModel,
    countryCode: String,
    jsonObject: IAPModel
) {

    viewModel.iapResult.value = ApiHelper.safeApiCall {
        verifyIAPPurchase(viewModel.repository, "iap/verify?country=$countryCode", jsonObject)
    }
}
