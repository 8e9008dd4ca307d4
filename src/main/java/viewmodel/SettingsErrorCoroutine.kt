/*
 * Loads settings for a language into the error view model's settings LiveData.
 */
package viewmodel

import base.ApiHelper
import l6.SettingsRequest

suspend fun settingsErrorCoroutine(
    viewModel: DefaultErrorViewModel,
    lang: String
) {

    viewModel.settings.value = ApiHelper.safeApiCall(SettingsRequest(viewModel.repository, lang))
}
