/*
 * One callback object whose meaning depends on its target: curve parameters for transform, a map
 * applier for ground-overlay clicks, Sentry Android options for evaluate, and either a function or
 * a FirebaseMessaging instance for onSuccess, chosen by kind. Every method casts target without
 * checking, so only the method matching the constructor arguments may be called. transform inverts
 * each segment of the piecewise curve that PolylineCallback.transform computes from the same
 * parameters. onGroundOverlayClick repeats the polyline click search for ground overlays.
 */
package app.curve;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.util.LazyEvaluator;

import java.io.File;
import java.util.Iterator;

import mapcompose.GroundOverlayNode;
import mapcompose.InputHandlerNode;
import mapcompose.MapApplier;

import messaging.TopicsSubscriber;

public final class TaskCallback implements Transform, OnSuccessListener, GoogleMap.OnGroundOverlayClickListener, LazyEvaluator.Evaluator<Boolean> {
    /**
     * Selects the onSuccess branch: 1 means a translation callback, and any other value means a
     * topic subscription sync.
     */
    public final int kind;
    public final Object target;

    public TaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Reports whether the startup crash marker file existed and deletes it if so. */
    public final Boolean evaluate() {
        File file;
        SentryOptions options = (SentryAndroidOptions) this.target;
        String outboxPath = options.getOutboxPath();
        boolean markerFound = false;
        // Without an outbox path no marker can be located, so the method reports false without
        // touching the disk.
        if (outboxPath == null) {
            options.getLogger().log(SentryLevel.DEBUG, "Outbox path is null, the startup crash marker file does not exist", new Object[0]);
            file = null;
        } else {
            file = new File(outboxPath, "startup_crash");
        }
        if (file == null) {
            return Boolean.FALSE;
        }
        try {
            boolean exists = file.exists();
            // A failed delete is logged, but the marker still counts as found, so the result
            // reflects existence, not removal.
            if (exists && !file.delete()) {
                options.getLogger().log(SentryLevel.ERROR, "Failed to delete the startup crash marker file. %s.", file.getAbsolutePath());
            }
            markerFound = exists;
        } catch (Throwable e) {
            options.getLogger().log(SentryLevel.ERROR, "Error reading/deleting the startup crash marker file on the disk", e);
        }
        return Boolean.valueOf(markerFound);
    }

    @Override
    public double transform(double input) {
        // The boundary is compared in output space as threshold*slope. Linear example: slope 2,
        // linearOffset 1, threshold 1 and input 1.5 (below 2) give (1.5-1)/2 = 0.25, which
        // PolylineCallback maps back to 1.5.
        CurveParameters params = (CurveParameters) this.target;
        // Inputs at or above threshold*slope use the root segment, and all others use the linear
        // one. Example: gamma 2, scale 1, offset 0, powerOffset 0 and input 9 give sqrt(9) = 3.
        return input >= params.threshold * params.slope ? (Math.pow(input - params.powerOffset, 1.0 / params.gamma) - params.offset) / params.scale : (input - params.linearOffset) / params.slope;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnGroundOverlayClickListener
    public void onGroundOverlayClick(GroundOverlay groundOverlay) {
        MapApplier owner = (MapApplier) this.target;
        Intrinsics.checkNotNullParameter(groundOverlay, "groundOverlay");
        // Scans decorations in iteration order. Each InputHandlerNode replaces lastHandler, even
        // when its stored value is null.
        Iterator iterator = owner.decorations.iterator();
        Function1<Object, Object> handler = null;
        Function1<Object, Object> lastHandler = null;
        // Only the handler from the last InputHandlerNode in iteration order is used. With no such
        // node, the click is ignored.
        while (true) {
            if (!iterator.hasNext()) {
                handler = lastHandler;
                break;
            }
            MapApplier.Node node = (MapApplier.Node) iterator.next();
            if (node instanceof GroundOverlayNode) {
                if (Intrinsics.areEqual(null, groundOverlay)) {
                    break;
                }
            }
            if (node instanceof InputHandlerNode) {
                // The handler is read from the node when the click happens, not when the listener
                // is registered.
                lastHandler = (Function1<Object, Object>) ((InputHandlerNode) node).onGroundOverlayClick.getValue();
            }
        }
        if (handler != null) {
            handler.invoke(groundOverlay);
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        // kind is fixed at construction, so each instance always takes the same branch.
        switch (this.kind) {
            case 1:
                // Same translation path as PolylineCallback.onSuccess: target must be a function
                // and result a String.
                Function1<Object, Object> translation = (Function1<Object, Object>) this.target;
                String translatedText = (String) result;
                Intrinsics.checkNotNullParameter(translation, "$translation");
                Intrinsics.checkNotNullExpressionValue(translatedText, "translatedText");
                translation.invoke(translatedText);
                return;
            default:
                // The default branch expects target to be FirebaseMessaging and result a
                // TopicsSubscriber. Any other types throw ClassCastException.
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                TopicsSubscriber value = (TopicsSubscriber) result;
                // An explicit setting wins, and the app's data-collection default is the fallback.
                boolean enabled = messaging.isAutoInitEnabled();
                // Only proceeds when auto-init is enabled.
                if (enabled) {
                    value.startTopicsSyncIfNecessary();
                }
                return;
        }
    }
}
