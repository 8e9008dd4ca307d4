/*
 * Checks the curve transforms. PowerCurve and RootCurve with the same exponent undo each other and
 * clamp negative input to zero. PolylineCallback and TaskCallback built from one CurveParameters
 * form a two-part pair that is linear under the threshold and also undo each other.
 */
package app.curve

import org.junit.Assert.assertEquals
import org.junit.Test

class CurveTest {
    @Test
    fun powerAndRootCurvesInvertEachOther() {
        val power: Transform = PowerCurve(2.0)
        val root: Transform = RootCurve(2.0)
        assertEquals(0.25, power.transform(0.5), 1e-12)
        assertEquals(0.5, root.transform(0.25), 1e-12)
        // 0.7 squared is 0.49, and the square root brings it back to 0.7 within 1e-12.
        assertEquals(0.7, root.transform(power.transform(0.7)), 1e-12)
    }

    @Test
    fun negativeInputsClampToZero() {
        assertEquals(0.0, PowerCurve(2.0).transform(-3.0), 0.0)
        assertEquals(0.0, RootCurve(3.0).transform(-8.0), 0.0)
    }

    @Test
    fun twoPartCurvesAreLinearBelowTheThresholdAndInvertEachOther() {
        val params = CurveParameters().apply { gamma = 2.0; scale = 1.0; offset = 1.0; slope = 0.5; threshold = 2.0; powerOffset = 0.0; linearOffset = 0.25 }
        val power: Transform = PolylineCallback(params)
        val root: Transform = TaskCallback(params, 0)
        assertEquals(9.0, power.transform(2.0), 1e-12)
        // 1.0 is below the threshold of 2.0, and 0.75 equals slope 0.5 times 1.0 plus linearOffset
        // 0.25.
        assertEquals(0.75, power.transform(1.0), 1e-12)
        assertEquals(2.0, root.transform(9.0), 1e-12)
        assertEquals(1.0, root.transform(0.75), 1e-12)
    }
}
