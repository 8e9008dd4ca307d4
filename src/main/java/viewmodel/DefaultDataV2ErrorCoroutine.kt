package viewmodel

import base.ApiHelper
import l6.GetDefaultDataCoroutine

suspend fun defaultDataV2ErrorCoroutine(
    viewModel: DefaultErrorViewModel,
    lang: String
) {

    // Failures are stored as well, so observers must handle both outcomes.
    viewModel.defaultDataV2.value = ApiHelper.safeApiCall(GetDefaultDataCoroutine(viewModel.repository, lang))
}
