/*
 * Emits one dropdown menu item per entry in the options list, which is fixed when this object is
 * built. Each item is painted with the form's background color. Its click action is built from the
 * selected-value, expanded and selected-label states together with that item's option.
 */
package app.coupon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import utils.drawWith

/** Dropdown menu options list */
class DropdownOptionsContent(
    private val options: ArrayList<String>,
    private val selectedValue: androidx.compose.runtime.MutableState<String>,
    private val expanded: androidx.compose.runtime.MutableState<Boolean>,
    private val selectedLabel: androidx.compose.runtime.MutableState<String>,
    private val formContext: FormContext
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips the whole loop when the flags match and the composer is skipping, leaving the
        // items emitted earlier in place; an empty list emits no items.
        if (changed and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else drawWith(composer, 0) {
            for (option in options) {
                // selectedLabel is one of the keys, so a new action is built when that state
                // object changes as well as when the other three change.
                val onClick = remember(selectedValue, option, expanded, selectedLabel) {
                    OptionSelectAction(selectedValue, option, expanded, selectedLabel)
                }
                DropdownMenuItem(onClick = onClick, modifier = Modifier.Companion.background(color = formContext.backgroundColor), content = DropdownMenuItemContent(option, formContext).content)
            }
        }
    }
}
