/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** background, in a brush or a colour. */
object c_2 {
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: Modifier, brush: Brush, shape: Shape, defaults: Int) = modifier.background(brush, shape)
    fun b(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
    fun c(modifier: Modifier, color: Color) = modifier.background(color)
}

/** clickable. */
object e_2 {
    fun c(modifier: Modifier, onClick: Function0<*>) = modifier.clickable { onClick() }
}
