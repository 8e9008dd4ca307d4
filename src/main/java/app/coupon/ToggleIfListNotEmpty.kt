/*
 * Flips the expanded flag on each call, but only when the list held in the items state is
 * non-empty; an empty list leaves the flag as it is.
 */
package app.coupon

/**
 * Toggles [expanded] if [items] is non-null and non-empty.
 */
class ToggleIfListNotEmpty(
    private val items: androidx.compose.runtime.MutableState<ArrayList<String>>,
    private val expanded: androidx.compose.runtime.MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val statesList: List<String>? = items.value
        if (statesList != null && statesList.isNotEmpty()) {
            expanded.value = !expanded.value
        }
    }
}
