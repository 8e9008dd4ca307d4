package app.coupon

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates

/** Stores the measured size of the laid-out element. */
class CoordinatesSizeTracker(private val sizeState: androidx.compose.runtime.MutableState<Size>) : Function1<LayoutCoordinates, Unit> {
    override operator fun invoke(coordinates: LayoutCoordinates) {
        // The integer layout size is converted before storing; each call overwrites the previous
        // measurement.
        val size = bi.p_2.u(coordinates.size)
        sizeState.value = size
    }
}
