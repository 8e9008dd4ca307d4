/*
 * Copies every incoming string into the wrapped state as is, without any checks.
 */
package app.coupon

class TextStateSetter(private val state: androidx.compose.runtime.MutableState<String>) : Function1<String, Unit> {
    override operator fun invoke(string: String) {
        state.value = string
    }
}
