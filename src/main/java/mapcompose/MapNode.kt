package mapcompose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/** The camera of a map as Compose state. */
class CameraPositionState(position: CameraPosition) {
    @JvmField
    val positionState: MutableState<CameraPosition> = mutableStateOf(position)

    var position: CameraPosition
        get() = positionState.value
        set(value) {
            positionState.value = value
        }
}

/** The handlers of a map's clicks and long clicks, replaceable while the map is shown. */
class MapCallbacks(onMapClick: (LatLng) -> Unit = {}, onMapLongClick: (LatLng) -> Unit = {}) {
    @JvmField
    val onMapClick = mutableStateOf(onMapClick)

    @JvmField
    val onMapLongClick = mutableStateOf(onMapLongClick)
}

/** A shown map with its camera state and input handlers. */
class MapNode(@JvmField val map: GoogleMap, @JvmField val cameraPositionState: CameraPositionState, @JvmField val callbacks: MapCallbacks)
