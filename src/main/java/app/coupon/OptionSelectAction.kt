package app.coupon

import androidx.compose.runtime.MutableState

/**
 * A dropdown row's click for a choice that others depend on: the option becomes the selected
 * value, the menu closes and the dependent value (the state of a country) is cleared.
 */
class OptionSelectAction(
    private val selectedValue: MutableState<String>,
    private val option: String,
    private val expanded: MutableState<Boolean>,
    private val selectedLabel: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        selectedValue.value = option
        expanded.value = false
        selectedLabel.value = ""
    }
}
