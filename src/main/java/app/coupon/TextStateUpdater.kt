/*
 * Stores each new string in the wrapped state unchanged, with no filtering.
 */
package app.coupon

class TextStateUpdater(private val state: androidx.compose.runtime.MutableState<String>) : Function1<String, Unit> {
    override operator fun invoke(string: String) {
        state.value = string
    }
}
