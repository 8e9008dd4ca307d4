package app.coupon

/**
 * Sets a MutableState<Boolean> to false.
 */
class DismissFlag(
    private val state: androidx.compose.runtime.MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Idempotent: calling this when the flag is already false changes nothing.
        state.value = false
    }
}
