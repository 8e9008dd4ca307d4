/*
 * Verifies an in-app purchase receipt with its model and posts the raw response result to
 * iapVerifyLiveData.
 */
package viewmodel

import base.ApiHelper
import app.symenex.android.network.models.iap.IAPModel
import l6.IapVerifyCall

suspend fun HomeViewModel.verifyIAPPurchase(iapReceipt: String, iapModel: IAPModel) {
    val iapVerifyCall = IapVerifyCall(homeRepository, iapReceipt, iapModel)
    iapVerifyLiveData.value = ApiHelper.safeApiCall(iapVerifyCall)
}
