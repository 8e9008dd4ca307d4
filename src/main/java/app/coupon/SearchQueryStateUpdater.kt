/*
 * Writes each new search string into the shared Compose state, so readers of that state recompose.
 */
package app.coupon

import androidx.compose.runtime.MutableState

internal class SearchQueryStateUpdater(
    private val state: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(data: String) {

        val code = SearchScreen.KEY

        state.value = data
    }
}
