/*
 * Writes each input string into the shared Compose state, so readers of that state recompose.
 */
package app.coupon

import androidx.compose.runtime.MutableState

internal class SetStateOnInputChange(
    private val state: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(data: String) {

        val code = ProductScreen.KEY

        state.value = data
    }
}
