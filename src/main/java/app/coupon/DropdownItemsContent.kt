/*
 * Emits one dropdown menu item per string in the options state, each with the form's background
 * color. Each item gets a click action built from the selected-value and expanded states together
 * with that option. Because options.value is read during composition, this content is tied to that
 * state.
 */
package app.coupon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import utils.drawWith

/** Dropdown menu items list */
class DropdownItemsContent(
    private val options: androidx.compose.runtime.MutableState<ArrayList<String>>,
    private val selectedValue: androidx.compose.runtime.MutableState<String>,
    private val expanded: androidx.compose.runtime.MutableState<Boolean>,
    private val formContext: FormContext
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips the whole loop when the flags match and the composer is skipping, leaving the
        // items emitted earlier in place; an empty list emits no items at all.
        if (changed and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else drawWith(composer, 0) {
            for (option in options.value) {
                // Keyed remember keeps one action per option across recompositions and builds a
                // new one only when a key changes.
                val onClick = remember(selectedValue, option, expanded) {
                    SelectOptionAction(selectedValue, option, expanded)
                }
                DropdownMenuItem(onClick = onClick, modifier = Modifier.Companion.background(color = formContext.backgroundColor), content = DropdownMenuItemContent(option, formContext).content)
            }
        }
    }
}
