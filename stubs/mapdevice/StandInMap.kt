/*
 * Stand-in for the map device behind Google Maps' GoogleMap, which needs Play services and a
 * screen: a delegate that only keeps the camera, so that GoogleMap.getCameraPosition answers.
 */
package mapdevice

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.CameraPosition
import java.lang.reflect.Proxy

class StandInMap(var camera: CameraPosition) {
    val map = GoogleMap(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, method, _ ->
        if (method.name == "getCameraPosition") camera else null
    } as IGoogleMapDelegate)
}
