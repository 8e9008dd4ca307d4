/*
 * Draws the filled drop-down arrow icon, tinted with the form's text color. The draw is skipped
 * when the composer reports nothing changed.
 */
package app.coupon

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composer
import utils.drawWith

class IconContent(
    private val formContext: FormContext
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Passing this check reuses the earlier icon rather than drawing it again.
        if (changed and 0x0B == 0x02 && composer.skipping) {
            composer.skipToGroupEnd()
        } else drawWith(composer, 0) {
            Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = "", tint = formContext.textColor)
        }
    }
}
