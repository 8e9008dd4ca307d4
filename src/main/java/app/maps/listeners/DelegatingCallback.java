/*
 * One adapter implements many listener and callback interfaces around a single untyped delegate;
 * each method casts the delegate to the type it needs and forwards to it. The caller picks the
 * role by the interface it hands the object to, so the delegate must match that role or the cast
 * throws ClassCastException. The roles cover refreshing a post list, tracking map camera and
 * clicks, Sentry paths and scopes, task results, event-handler registration and grouping cursor
 * rows.
 */
package app.maps.listeners;

import android.database.Cursor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appmysite.baselibrary.custompost.AMSPostListComposeView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetDirPath;
import io.sentry.SentryOptions;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import eventsource.DisabledEventSource;
import eventsource.EventHandler;
import eventsource.EventSource;
import eventproxy.DeferredEventProxy;
import provider.ValueProvider;
import eventstore.EventStore;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import postlist.PostListCallback;

import core.BaseFragment;

import mapcompose.CameraPositionState;
import mapcompose.MapNode;

public final class DelegatingCallback
        implements OnCompleteListener,
        EventSource,
        GoogleMap.OnMapClickListener,
        ScopeCallback,
        ValueProvider,
        SwipeRefreshLayout.OnRefreshListener,
        EventStore.Operation,
        Continuation,
        GoogleMap.OnCameraMoveListener,
        SendFireAndForgetDirPath {
    /**
     * The only state; its real type is fixed solely by which interface method will be invoked on
     * this object.
     */
    public final Object delegate;

    public DelegatingCallback(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Stops the refresh spinner first, then reloads when there is internet; offline it notifies
     * the post-list callback, if one is set, and shows the unavailable state.
     */
    @Override
    public void onRefresh() {
        AMSPostListComposeView view = (AMSPostListComposeView) delegate;
        Intrinsics.checkNotNullParameter(view, "this$0");
        SwipeRefreshLayout swipeRefreshLayout = view.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (BaseFragment.hasInternet(view.context)) {
            view.reload();
        } else {
            PostListCallback callback = view.postListCallback;
            if (callback != null) {
                callback.handle();
            }

            view.showUnavailable();
        }
    }

    @Override
    public String getDirPath() {
        return ((SentryOptions) delegate).getCacheDirPath();
    }

    /**
     * Copies the scope's current user into the delegate AtomicReference so the caller can read it
     * after the scope callback has run.
     */
    @Override
    public void run(IScope scope) {
        ((AtomicReference) delegate).set(scope.getUser());
    }

    /**
     * Mirrors the map's current camera position into the shared compose state on every move,
     * keeping that state in step with gestures.
     */
    @Override
    public void onCameraMove() {
        MapNode node = (MapNode) delegate;
        Intrinsics.checkNotNullParameter(node, "this$0");
        CameraPositionState cameraPositionState = node.cameraPositionState;
        CameraPosition cameraPosition = node.map.getCameraPosition();
        Intrinsics.checkNotNullExpressionValue(cameraPosition, "map.cameraPosition");
        cameraPositionState.positionState.setValue(cameraPosition);
    }

    @Override
    public void onComplete(Task task) {
        Function1 callback = (Function1) delegate;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        Intrinsics.checkNotNullParameter(task, "p0");
        callback.invoke(task);
    }

    /**
     * Reads the click callback from its state on each click, so a replaced callback takes effect
     * without registering this listener again.
     */
    @Override
    public void onMapClick(LatLng it) {
        MapNode node = (MapNode) delegate;
        Intrinsics.checkNotNullParameter(node, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        ((Function1) node.callbacks.onMapClick.getValue()).invoke(it);
    }

    /**
     * Locks on the proxy so the disabled-source check, the pending add and the registration run as
     * one step against other code synchronizing on it.
     */
    @Override
    public void register(EventHandler listener) {
        DeferredEventProxy proxy = (DeferredEventProxy) delegate;
        synchronized (proxy) {
            // handlers given to a disabled source are kept for later
            if (proxy.source instanceof DisabledEventSource) {
                proxy.pendingHandlers.add(listener);
            }
            proxy.source.register(listener);
        }
    }

    /**
     * Groups each remaining cursor row by the long id in column 0, adding an entry built from
     * columns 1 and 2 to that id's set; the map is filled in place and null is returned. Example:
     * rows (7,a,x) and (7,b,y) give 7 mapped to {(a,x),(b,y)}. An empty cursor leaves the map
     * unchanged.
     */
    @Override
    public Object apply(Object in) {
        Map entriesById = (Map) delegate;
        Cursor cursor = (Cursor) in;

        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set entries = (Set) entriesById.get(id);
            if (entries == null) {
                entries = new HashSet();
                entriesById.put(id, entries);
            }

            entries.add(new EventStore.KeyValue(cursor.getString(1), cursor.getString(2)));
        }

        return null;
    }

    /**
     * Copies the task's outcome into the completion source; the trySet forms return false instead
     * of throwing when the source is already complete.
     */
    @Override
    public Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) delegate;

        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
        } else {
            // A failed task must carry an exception; requireNonNull throws NullPointerException if
            // it does not.
            Exception e = Objects.requireNonNull(task.getException());
            completionSource.trySetException(e);
        }
        return null;
    }
}
