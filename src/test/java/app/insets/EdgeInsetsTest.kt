/*
 * Checks EdgeInsets against platform Insets: conversion both ways, a hash and text in the same
 * form as Insets, one shared EMPTY for all-zero values, and value equality otherwise.
 */
package app.insets

import android.graphics.Insets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EdgeInsetsTest {
    @Test
    fun roundTripsThroughPlatformInsets() {
        val insets = EdgeInsets.fromInsets(Insets.of(1, 2, 3, 4))
        assertEquals(Insets.of(1, 2, 3, 4), insets.toInsets())
        // 31810 is ((1·31 + 2)·31 + 3)·31 + 4, folding left, top, right and bottom in that order.
        assertEquals(31810, insets.hashCode())
        assertEquals("Insets{left=1, top=2, right=3, bottom=4}", insets.toString())
    }

    @Test
    fun zerosShareEmptyAndOthersCompareByValue() {
        assertSame(EdgeInsets.EMPTY, EdgeInsets.of(0, 0, 0, 0))
        assertSame(EdgeInsets.EMPTY, EdgeInsets.fromInsets(Insets.NONE))
        val a = EdgeInsets.of(1, 2, 3, 4)
        val b = EdgeInsets.of(1, 2, 3, 4)
        assertNotSame(a, b)
        assertEquals(a, b)
        // Swapping right and bottom gives a different value, so each side is compared in its own
        // place.
        assertNotEquals(a, EdgeInsets.of(1, 2, 4, 3))
        assertNotEquals(a, object {})
    }
}
