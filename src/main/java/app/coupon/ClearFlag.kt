package app.coupon

/**
 * Sets a MutableState<Boolean> to false.
 */
class ClearFlag(
    private val state: androidx.compose.runtime.MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Writing false when already false leaves the state unchanged, so repeated calls are
        // harmless.
        state.value = false
    }
}
