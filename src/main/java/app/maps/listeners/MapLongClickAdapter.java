/*
 * A second multi-role adapter around one untyped delegate, covering Sentry's outbox path, log
 * bundles, task completion and map long clicks. Each method casts the delegate to its own type, so
 * the delegate must match the role in use.
 */
package app.maps.listeners;

import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetDirPath;
import io.sentry.SentryOptions;

import eventlog.EventLogger;
import eventproxy.DeferredEventProxy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mapcompose.MapNode;

public final class MapLongClickAdapter
        implements OnCompleteListener, EventLogger, GoogleMap.OnMapLongClickListener, SendFireAndForgetDirPath {
    public final Object delegate;

    public MapLongClickAdapter(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String getDirPath() {
        return ((SentryOptions) delegate).getOutboxPath();
    }

    /**
     * Forwards the bundle straight to the proxy's logger field, read at call time.
     */
    @Override
    public final void log(Bundle bundle) {
        ((DeferredEventProxy) delegate).logger.log(bundle);
    }

    /**
     * Passes the finished task, unchanged, to the delegate function.
     */
    @Override
    public final void onComplete(Task task) {
        Function1 callback = (Function1) delegate;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        Intrinsics.checkNotNullParameter(task, "p0");
        callback.invoke(task);
    }

    /**
     * Looks up the long-click callback from its state at each event, so whichever callback is
     * current receives the position.
     */
    @Override
    public final void onMapLongClick(LatLng it) {
        MapNode node = (MapNode) delegate;
        Intrinsics.checkNotNullParameter(node, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        ((Function1) node.callbacks.onMapLongClick.getValue()).invoke(it);
    }
}
