package app.coupon

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.symenex.android.R
import app.theme.Fonts
import utils.drawWith

class AddressLine1FieldContent(
    private val formContext: FormContext
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When this check passes, the earlier output is reused and neither the string lookup nor
        // the Text runs again.
        if (changed and 0x0B == 0x02 && composer.skipping) {
            composer.skipToGroupEnd()
        } else drawWith(composer, 0) {
            Text(text = formContext.getString(R.string.addressLine1), color = formContext.textColor, fontWeight = FontWeight.Normal, fontFamily = Fonts.fontFamily)
        }
    }
}
