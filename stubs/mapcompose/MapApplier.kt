/*
 * Stand-ins for the map applier of the Compose maps library and its nodes, which the library keeps
 * internal and which the app's click listeners read: the applier holds the shown nodes in order
 * (decorations); a polyline and a ground overlay each have a node, and the input handler node's
 * states hold the ground-overlay and polyline click handlers.
 */
package mapcompose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class MapApplier(@JvmField val decorations: List<Node>) {
    interface Node
}

class PolylineNode : MapApplier.Node

class GroundOverlayNode : MapApplier.Node

class InputHandlerNode(onGroundOverlayClick: ((Any?) -> Any?)? = null, onPolylineClick: ((Any?) -> Any?)? = null) : MapApplier.Node {
    @JvmField
    val onGroundOverlayClick: MutableState<((Any?) -> Any?)?> = mutableStateOf(onGroundOverlayClick)

    @JvmField
    val onPolylineClick: MutableState<((Any?) -> Any?)?> = mutableStateOf(onPolylineClick)
}
