package app.coupon

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Text content of a DropdownMenuItem, drawn in the text colour of [FormContext].
 */
class DropdownMenuItemContent(
    private val addressSheetTranslation: String,
    private val fragment: FormContext
) {

    /**
     * The colour is read from the fragment each time this lambda composes. It is not captured when
     * the item is built.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = addressSheetTranslation,
            color = fragment.textColor
        )
    }
}
