package app.coupon

import androidx.compose.runtime.MutableState

/** A dropdown row's click: the option becomes the selected value and the menu closes. */
class SelectOptionAction(
    private val selectedValue: MutableState<String>,
    private val option: String,
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        selectedValue.value = option
        expanded.value = false
    }
}
