/*
 * Fetches the menu for a slug and language with the flag false and publishes the result to
 * secondaryMenu.
 */
package viewmodel

import base.ApiHelper
import l6.MenuRequest

suspend fun secondaryMenuCoroutine(
    viewModel: MenuViewModel,
    lang: String,
    menuSlug: String
) {

    viewModel.secondaryMenu.value = ApiHelper.safeApiCall(
        MenuRequest(viewModel.repository, lang, menuSlug, false)
    )
}
