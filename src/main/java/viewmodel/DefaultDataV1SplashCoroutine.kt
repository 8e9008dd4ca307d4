/*
 * Loads default data for the given language and posts the result to defaultDataV1.
 */
package viewmodel

import base.ApiHelper
import l6.DefaultDataRequest

suspend fun defaultDataV1SplashCoroutine(
    viewModel: SplashViewModel,
    lang: String
) {

    viewModel.defaultDataV1.value = ApiHelper.safeApiCall(DefaultDataRequest(viewModel.repository, lang))
}
