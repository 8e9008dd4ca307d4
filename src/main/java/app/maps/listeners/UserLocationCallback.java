/*
 * Handles the result of a location request: on success, it stores the user's coordinates and moves
 * a marker and the map camera to a point derived from them. It acts only when the task succeeded,
 * returned a location and the clicked-id state equals the empty string; otherwise nothing changes.
 * The coordinates are stored before the camera moves.
 */
package app.maps.listeners;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.internal.Intrinsics;
import lang.MarkerHolder;

import mapcompose.CameraPositionState;

public final class UserLocationCallback implements OnCompleteListener {
    /**
     * Holder whose position is overwritten with the computed camera target.
     */
    public final MarkerHolder markerPosition;
    public final CameraPositionState cameraPositionState;
    public final MutableState clickedId;
    public final MutableState userLat;
    public final MutableState userLon;

    public UserLocationCallback(MarkerHolder markerHolder, CameraPositionState cameraPositionState, MutableState clickedId, MutableState userLat, MutableState userLon) {
        this.markerPosition = markerHolder;
        this.cameraPositionState = cameraPositionState;
        this.clickedId = clickedId;
        this.userLat = userLat;
        this.userLon = userLon;
    }

    @Override
    public final void onComplete(Task task) {
        // Each captured field must be non-null; these checks throw NullPointerException before the
        // task is inspected.
        MarkerHolder markerHolder = this.markerPosition;
        Intrinsics.checkNotNullParameter(markerHolder, "$markerPosition");
        CameraPositionState cameraPositionState = this.cameraPositionState;
        Intrinsics.checkNotNullParameter(cameraPositionState, "$cameraPositionState");
        State clickedIdState = this.clickedId;
        Intrinsics.checkNotNullParameter(clickedIdState, "$clickedId$delegate");
        MutableState userLatState = this.userLat;
        Intrinsics.checkNotNullParameter(userLatState, "$userLat$delegate");
        MutableState userLonState = this.userLon;
        Intrinsics.checkNotNullParameter(userLonState, "$userLon$delegate");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Location location = (Location) task.getResult();
            // Skips the whole update when the location is null or the clicked-id state holds any
            // other value.
            if (location != null && Intrinsics.areEqual((String) clickedIdState.getValue(), "")) {
                userLatState.setValue(location.getLatitude());
                userLonState.setValue(location.getLongitude());
                // camera target sits 15 degrees south of the user's location
                LatLng latLng = new LatLng(location.getLatitude() - 15, location.getLongitude());
                markerHolder.position = latLng;
                // Zoom level 2 is a very wide, near-world view around the target.
                CameraPosition fromLatLngZoom = CameraPosition.fromLatLngZoom(latLng, 2.0f);
                Intrinsics.checkNotNullExpressionValue(fromLatLngZoom, "fromLatLngZoom(markerPosition, 2f)");
                cameraPositionState.setPosition(fromLatLngZoom);
            }
        }
    }
}
