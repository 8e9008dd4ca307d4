/*
 * Records a layout's size into shared Compose state each time it is called with new coordinates,
 * so readers of that state see the latest measurement.
 */
package app.coupon

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

/** Stores the measured size of the laid-out element. */
class CoordinatesSizeTracker(private val sizeState: androidx.compose.runtime.MutableState<Size>) : Function1<LayoutCoordinates, Unit> {
    override operator fun invoke(coordinates: LayoutCoordinates) {
        // toSize turns the integer pixel size into floats; for example, 320 by 48 becomes 320.0 by
        // 48.0.
        val size = coordinates.size.toSize()
        sizeState.value = size
    }
}
