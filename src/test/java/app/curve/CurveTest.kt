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
        assertEquals(0.7, root.transform(power.transform(0.7)), 1e-12)
    }

    @Test
    fun negativeInputsClampToZero() {
        assertEquals(0.0, PowerCurve(2.0).transform(-3.0), 0.0)
        assertEquals(0.0, RootCurve(3.0).transform(-8.0), 0.0)
    }
}
