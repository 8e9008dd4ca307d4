/*
 * Fetches language-specific default data for the error screen into its defaultDataV2 LiveData.
 */
package viewmodel

import base.ApiHelper
import l6.DefaultDataRequest

suspend fun defaultDataV2ErrorCoroutine(
    viewModel: DefaultErrorViewModel,
    lang: String
) {

    viewModel.defaultDataV2.value = ApiHelper.safeApiCall(DefaultDataRequest(viewModel.repository, lang))
}
