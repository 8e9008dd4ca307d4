package app.coupon

import androidx.compose.runtime.MutableState

/**
 * Flips the fragment's default-address selection and pushes the new value into [selectedItem].
 */
class ToggleDefaultSelectionAction(
    private val fragment: AddressFragment,
    private val selectedItem: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val nextValue = !fragment.radioDefaultSelection
        // The fragment field is written first, so the fragment and the Compose state end up
        // holding the same value.
        fragment.radioDefaultSelection = nextValue
        selectedItem.value = nextValue
    }
}
