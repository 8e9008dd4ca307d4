package app.coupon

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer

class IconContent(
    private val formContext: FormContext
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0x0B == 0x02 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tint follows formContext.textColor so the icon matches the label text colour.
            Icon(imageVector = n0.b_2.a(), contentDescription = "", tint = formContext.textColor)
        }
    }
}
