/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package k1

import android.graphics.PorterDuff
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb

/** Color's constants and copy. */
object w_2 {
    val g: Color = Color.Transparent
    fun b(color: Color, alpha: Float) = color.copy(alpha = alpha)
}

/** The blend-mode colour filter, as Compose holds the platform's filter. */
@Suppress("UNUSED_PARAMETER")
fun n_2(tint: Color, blendMode: Int, filter: android.graphics.ColorFilter): ColorFilter = filter.asComposeColorFilter()

/** Makes the platform's blend-mode colour filter (API 29 and later). */
object o_2 {
    val a = Helper()

    class Helper {
        fun a(tint: Color, blendMode: Int) = android.graphics.BlendModeColorFilter(tint.toArgb(), android.graphics.BlendMode.values()[blendMode])
    }
}

/** Color.toArgb. */
object y_2 {
    fun i(color: Color) = color.toArgb()
}

/** A Compose blend mode as a PorterDuff mode (the first twelve share their order). */
object a_2 {
    fun b(blendMode: Int): PorterDuff.Mode = PorterDuff.Mode.values()[blendMode]
}
