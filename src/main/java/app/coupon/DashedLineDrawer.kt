package app.coupon

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws a dashed horizontal line across the top of the canvas. */
class DashedLineDrawer(private val formContext: FormContext) : Function1<DrawScope, Unit> {
    override operator fun invoke(drawScope: DrawScope) {
        // Dashes are 10px on, 10px off from x=0, so a 100px-wide canvas shows five dashes.
        drawScope.drawLine(color = formContext.lineColor, start = Offset(0f, 0f), end = Offset(drawScope.size.width, 0f), pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f))
    }
}
