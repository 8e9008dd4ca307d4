/*
 * Stand-ins for the R8-renamed map applier of the Compose maps library and its nodes, which the
 * app's click listeners read: x_2 holds the shown nodes in order (e); o1_2 is a polyline's node,
 * s_2 a ground overlay's, and u_2 the input handler node whose states hold the ground-overlay (b)
 * and polyline (d) click handlers.
 */
package we

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

interface a0_2

class o1_2 : a0_2

class s_2 : a0_2

class u_2(groundOverlayClick: ((Any?) -> Any?)? = null, polylineClick: ((Any?) -> Any?)? = null) : a0_2 {
    @JvmField
    val b: MutableState<((Any?) -> Any?)?> = mutableStateOf(groundOverlayClick)

    @JvmField
    val d: MutableState<((Any?) -> Any?)?> = mutableStateOf(polylineClick)
}

class x_2(@JvmField val e: List<a0_2>)
