package viewmodel

import base.ApiHelper
import app.symenex.android.network.models.iap.IAPModel
import l6.VerifyIAPPurchaseCoroutine

suspend fun verifyIapCoroutine(
    viewModel: ProductDetailsViewModel,
    countryCode: String,
    jsonObject: IAPModel
) {

    // This sets LiveData value directly, so it must run on the main thread.
    viewModel.iapResult.value = ApiHelper.safeApiCall(
        VerifyIAPPurchaseCoroutine(viewModel.repository, countryCode, jsonObject)
    )
}
