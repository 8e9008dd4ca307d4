/*
 * Handles a tap on one attribute value on the product detail screen, using the shared selectionRef
 * to decide between clearing and selecting. When selectionRef holds the owner's selection key, the
 * tap clears the selection: it removes this attribute and value pair from the view model, resets
 * both displayed values to empty and refreshes the adapter. Otherwise, and only when multiSelect
 * is true, it replaces this attribute's stored value with the new one and refreshes the adapter.
 * It then validates the selection and updates the variants only when validation succeeds.
 */
package app.coupon

import androidx.compose.runtime.MutableState
import app.symenex.android.network.models.asyncDashboard.Attribute
import kotlin.jvm.internal.Ref

class AttributeSelectAction(
    private val selectionRef: Ref.LongRef,
    private val owner: ProductDetailFragment,
    private val attribute: Attribute,
    private val value: String,
    private val selectedValue: MutableState<String>,
    private val multiSelect: Boolean
) : () -> Unit {
    override fun invoke() {
        // A matching key means this is the selected state, so the tap acts as a toggle back to
        // unselected.
        if (selectionRef.element == owner.getSelectionKey()) {
            owner.getViewModel().getSelectedAttributes().remove(
                Pair(attribute.name.toString(), value)
            )
            selectionRef.element = owner.getDefaultSelection()
            selectedValue.value = ""
            attribute.defaultSelectedValue = ""
            owner.getAttributeAdapter()?.updateItems(owner.getViewModel().getProduct().attributes!!)
        } else {
            if (multiSelect) {
                selectedValue.value = value
                attribute.defaultSelectedValue = value
                // Removing the first pair with the same attribute name before adding makes the new
                // value replace the old one, e.g. ("Size","M") becomes ("Size","L").
                val existingSelections = owner.getViewModel().getSelectedAttributes()
                    .filter { it.first == attribute.name.toString() }
                if (existingSelections.isNotEmpty()) {
                    owner.getViewModel().getSelectedAttributes().remove(existingSelections[0])
                }
                owner.getViewModel().getSelectedAttributes().add(Pair(attribute.name.toString(), value))
                owner.getAttributeAdapter()?.updateItems(owner.getViewModel().getProduct().attributes!!)
                val validationResult = owner.getViewModel().validateSelection(owner.requireContext())
                if (validationResult.first) {
                    owner.updateVariants(0, validationResult.third, owner.getViewModel().getVariantList())
                }
            }
        }
    }
}
