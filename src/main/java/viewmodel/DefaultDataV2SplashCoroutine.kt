/*
 * Fetches language-specific default data and stores the result in the splash view model's
 * defaultDataV2.
 */
package viewmodel

import base.ApiHelper
import l6.DefaultDataRequest

suspend fun defaultDataV2SplashCoroutine(
    viewModel: SplashViewModel,
    lang: String
) {

    viewModel.defaultDataV2.value = ApiHelper.safeApiCall(DefaultDataRequest(viewModel.repository, lang))
}
