/*
 * Fetches the menu for a slug and language, passing true, and publishes the result to primaryMenu.
 */
package viewmodel

import base.ApiHelper
import l6.MenuRequest

suspend fun primaryMenuCoroutine(
    viewModel: MenuViewModel,
    lang: String,
    menuSlug: String
) {

    viewModel.primaryMenu.value = ApiHelper.safeApiCall(
        MenuRequest(viewModel.repository, lang, menuSlug, true)
    )
}
