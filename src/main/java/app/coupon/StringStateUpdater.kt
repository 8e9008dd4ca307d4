/*
 * Replaces the wrapped state's value with each incoming string, without any validation.
 */
package app.coupon

class StringStateUpdater(private val state: androidx.compose.runtime.MutableState<String>) : Function1<String, Unit> {
    override operator fun invoke(string: String) {
        state.value = string
    }
}
