package app.coupon

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import app.symenex.android.R
import app.theme.Fonts

class CityFieldContent(
    private val formContext: FormContext
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when Compose's changed bits report no input changed and the composer allows
        // skipping.
        if (changed and 0x0B == 0x02 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(text = formContext.getString(R.string.city), color = formContext.textColor, fontWeight = l2.b0_2.v, fontFamily = Fonts.fontFamily)
        }
    }
}
