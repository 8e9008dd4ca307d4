package lang

import com.google.android.gms.maps.model.LatLng

/** Where the map's marker stands. */
class MarkerHolder(@JvmField var position: LatLng)
