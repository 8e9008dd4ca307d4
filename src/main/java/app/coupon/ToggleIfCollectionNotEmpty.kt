package app.coupon

/**
 * Toggles [expanded] if [items] is non-null and non-empty.
 */
class ToggleIfCollectionNotEmpty(
    private val items: ArrayList<String>?,
    private val expanded: androidx.compose.runtime.MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // This list is fixed at construction; replacing it elsewhere is not seen, but its own
        // contents are.
        if (items != null && items.isNotEmpty()) {
            expanded.value = !expanded.value
        }
    }
}
