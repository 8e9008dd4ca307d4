/*
 * Drives the app's map, task, event and Sentry listener adapters under Robolectric by calling
 * their callback methods directly and checking what reaches the wrapped object. The same adapter
 * classes, DelegatingCallback, MapLongClickAdapter, PolylineCallback and TaskCallback, are built
 * around a different target in each test, which then calls the method that fits that target.
 * Compose states and the post-list view post work on the main looper, and the @After hook drains
 * it.
 */
package app.maps.listeners

import android.database.MatrixCursor
import android.location.Location
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.curve.PolylineCallback
import app.curve.TaskCallback
import com.appmysite.baselibrary.custompost.AMSPostListComposeView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import eventlog.EventLogger
import eventproxy.DeferredEventProxy
import eventsource.DisabledEventSource
import eventsource.EventHandler
import eventsource.EventSource
import eventstore.EventStore
import io.sentry.android.core.SentryAndroidOptions
import lang.MarkerHolder
import mapcompose.CameraPositionState
import mapcompose.GroundOverlayNode
import mapcompose.InputHandlerNode
import mapcompose.MapApplier
import mapcompose.MapCallbacks
import mapcompose.MapNode
import mapcompose.PolylineNode
import messaging.TopicsSubscriber
import mapdevice.StandInMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import postlist.PostListCallback
import testsupport.goOnline
import testsupport.texts
import java.io.File
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class ListenersTest {
    /**
     * The Robolectric application, used for Sentry's cache directory, Firebase setup and the
     * post-list view.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** The states written here schedule Compose's snapshot work on the main looper: it runs before the next test. */
    @After
    fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** A map model object as Google Maps hands it to a listener; only its identity matters here. */
    private inline fun <reified T> mapObject(): T {
        // theUnsafe is read by reflection because Unsafe has no public getter, and
        // allocateInstance then builds T without running any constructor.
        val unsafe = ReflectionHelpers.getStaticField<sun.misc.Unsafe>(sun.misc.Unsafe::class.java, "theUnsafe")
        return unsafe.allocateInstance(T::class.java) as T
    }

    /**
     * Each call records a (name, argument) pair in seen, so a test can tell which of several
     * handlers fired and with which object.
     */
    private fun handler(seen: MutableList<Any?>, name: String) = object : (Any?) -> Any? {
        override fun invoke(p: Any?): Any? = seen.add(name to p)
    }

    @Test
    fun mapClicksLongClicksAndCameraMovesReachTheNodeAndOverlayClicksTheLastHandler() {
        val seen = mutableListOf<Any?>()
        val start = CameraPosition.fromLatLngZoom(LatLng(1.0, 2.0), 3f)
        // device supplies the map whose camera the move listener reads, and setting device.camera
        // below changes what it reports.
        val device = StandInMap(start)
        val node = MapNode(device.map, CameraPositionState(start), MapCallbacks({ seen += "click" to it }, { seen += "long" to it }))
        val point = LatLng(10.0, 20.0)
        // The click goes to the first function of MapCallbacks and the long click to the second,
        // each with the clicked point.
        DelegatingCallback(node).onMapClick(point)
        MapLongClickAdapter(node).onMapLongClick(point)
        device.camera = CameraPosition.fromLatLngZoom(point, 7f)
        // onCameraMove copies the map's current camera into the node's CameraPositionState, which
        // the second assert checks.
        DelegatingCallback(node).onCameraMove()
        assertEquals(listOf("click" to point, "long" to point), seen)
        assertEquals(device.camera, node.cameraPositionState.position)

        seen.clear()
        val polyline = mapObject<Polyline>()
        val overlay = mapObject<GroundOverlay>()
        // Two InputHandlerNodes surround plain nodes, and each takes the overlay handler first and
        // the line handler second.
        val owner = MapApplier(listOf(InputHandlerNode(handler(seen, "overlay 1"), handler(seen, "line 1")), PolylineNode(), GroundOverlayNode(),
            InputHandlerNode(handler(seen, "overlay 2"), handler(seen, "line 2"))))
        PolylineCallback(owner).onPolylineClick(polyline)
        TaskCallback(owner, 0).onGroundOverlayClick(overlay)
        // With no InputHandlerNode in the list, the overlay click records nothing and throws
        // nothing.
        TaskCallback(MapApplier(listOf(PolylineNode())), 0).onGroundOverlayClick(overlay)
        val calls = seen.map { it as Pair<*, *> }
        assertEquals(listOf("line 2", "overlay 2"), calls.map { it.first })
        // Identity checks show the clicked Polyline and GroundOverlay objects are passed on as
        // they are.
        assertTrue(calls[0].second === polyline && calls[1].second === overlay)
    }

    @Test
    fun aLocationFixMovesMarkerAndCameraSouthOnlyWhileNothingIsSelected() {
        val marker = MarkerHolder(LatLng(0.0, 0.0))
        val camera = CameraPositionState(CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 10f))
        val clickedId = mutableStateOf<Any?>("")
        val userLat = mutableStateOf<Any?>(null)
        val userLon = mutableStateOf<Any?>(null)
        val fix = Location("gps").apply { latitude = 40.0; longitude = 5.0 }
        // A fix at 40.0, 5.0 puts the marker and camera at 25.0, 5.0, 15 degrees south, and the
        // camera zoom goes from 10 to 2. userLat and userLon keep the fix's own coordinates.
        UserLocationCallback(marker, camera, clickedId, userLat, userLon).onComplete(Tasks.forResult(fix))
        assertEquals(LatLng(25.0, 5.0), marker.position)
        assertEquals(CameraPosition.fromLatLngZoom(LatLng(25.0, 5.0), 2f), camera.position)
        assertEquals(listOf(40.0, 5.0), listOf(userLat.value, userLon.value))

        // With an id in clickedId, the next fix at latitude -10.0 leaves the marker where it was.
        clickedId.value = "shop-3"
        UserLocationCallback(marker, camera, clickedId, userLat, userLon).onComplete(Tasks.forResult(Location("gps").apply { latitude = -10.0 }))
        assertEquals(LatLng(25.0, 5.0), marker.position)
    }

    @Test
    fun tasksReachTheirHandlersCompletionSourcesAndTranslationCallbacks() {
        val seen = mutableListOf<Any?>()
        val done = Tasks.forResult("ok")
        // onComplete hands the finished Task itself, not its result, to the wrapped function.
        DelegatingCallback(object : (Any?) -> Any? { override fun invoke(p: Any?) = seen.add(p) }).onComplete(done)
        MapLongClickAdapter(object : (Any?) -> Any? { override fun invoke(p: Any?) = seen.add(p) }).onComplete(done)
        assertEquals(listOf(done, done), seen)

        val copied = TaskCompletionSource<Any>()
        // then copies the task's outcome into the completion source. The later failure finds the
        // source already set, so the first result stays and nothing is thrown.
        DelegatingCallback(copied).then(done)
        DelegatingCallback(copied).then(Tasks.forException<Any>(IllegalStateException("late")))
        assertEquals("ok", copied.task.result)
        val failed = TaskCompletionSource<Any>()
        // A failed task passes its exception on, so the source's task fails with the same message.
        DelegatingCallback(failed).then(Tasks.forException<Any>(IllegalStateException("no")))
        assertEquals("no", failed.task.exception!!.message)

        seen.clear()
        PolylineCallback(handler(seen, "polyline")).onSuccess("Hola")
        // Both adapters pass the success value unchanged to the wrapped function.
        TaskCallback(handler(seen, "task"), 1).onSuccess("Bonjour")
        assertEquals(listOf("polyline" to "Hola", "task" to "Bonjour"), seen)
    }

    @Test
    fun eventHandlersAreKeptWhileTheSourceIsDisabledAndLogsAndRowsPassThrough() {
        val registered = mutableListOf<EventHandler>()
        val logged = mutableListOf<Bundle>()
        // The proxy starts on a DisabledEventSource, so handlers registered now are held back,
        // while logs go straight to the logger.
        val proxy = DeferredEventProxy(DisabledEventSource(), object : EventLogger { override fun log(bundle: Bundle) { logged += bundle } })
        val first = object : EventHandler {}
        DelegatingCallback(proxy).register(first)
        // Replacing the source sends later registrations to it, and the held-back first handler is
        // not passed on, as the two asserts show.
        proxy.source = object : EventSource { override fun register(listener: EventHandler) { registered += listener } }
        val second = object : EventHandler {}
        DelegatingCallback(proxy).register(second)
        assertEquals(listOf(first), proxy.pendingHandlers)
        assertEquals(listOf(second), registered)

        val event = Bundle().apply { putString("item", "shirt") }
        // The bundle reaches the logger as the same instance.
        MapLongClickAdapter(proxy).log(event)
        assertEquals(listOf(event), logged)

        val rows = MatrixCursor(arrayOf("id", "key", "value")).apply {
            // The rows for id 7 are not next to each other, so apply has to merge by id rather
            // than by runs of rows.
            addRow(arrayOf(7L, "a", "1")); addRow(arrayOf(8L, "c", "3")); addRow(arrayOf(7L, "b", "2"))
        }
        // apply fills this map with one set of KeyValue pairs per id, read from the id, key and
        // value columns.
        val byId = HashMap<Long, Set<EventStore.KeyValue>>()
        DelegatingCallback(byId).apply(rows)
        // The test closes the cursor itself after apply has read it.
        rows.close()
        assertEquals(mapOf(7L to setOf(EventStore.KeyValue("a", "1"), EventStore.KeyValue("b", "2")), 8L to setOf(EventStore.KeyValue("c", "3"))), byId)
    }

    @Test
    fun startupCrashMarkerIsReportedOnceAndDeletedMessagingSyncsOnlyWithAutoInitAndScopeCallbacksGiveValues() {
        val options = SentryAndroidOptions().apply { cacheDirPath = File(context.cacheDir, "sentry").path }
        // Creates the startup_crash marker in the outbox directory that Sentry derives from
        // cacheDirPath.
        val marker = File(options.outboxPath, "startup_crash").apply { parentFile!!.mkdirs(); createNewFile() }
        // evaluate returns true when the marker exists and deletes it, so the next call returns
        // false, and options without a cache directory also give false.
        assertEquals(true, TaskCallback(options, 0).evaluate())
        assertFalse(marker.exists())
        assertEquals(false, TaskCallback(options, 0).evaluate())
        assertEquals(false, TaskCallback(SentryAndroidOptions(), 0).evaluate())

        // FirebaseApp must be initialized before FirebaseMessaging.getInstance can return an
        // instance.
        com.google.firebase.FirebaseApp.initializeApp(context, com.google.firebase.FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setProjectId("shop").setApiKey("key").build())
        val messaging = com.google.firebase.messaging.FirebaseMessaging.getInstance()
        var syncs = 0
        val subscriber = TopicsSubscriber { syncs++ }
        messaging.isAutoInitEnabled = false
        // With auto-init off, onSuccess leaves the subscriber alone. After auto-init is turned on,
        // the next call syncs once, so syncs ends at 1.
        TaskCallback(messaging, 0).onSuccess(subscriber)
        messaging.isAutoInitEnabled = true
        TaskCallback(messaging, 0).onSuccess(subscriber)
        assertEquals(1, syncs)

        // DelegatingCallback reports the cache directory of these options and MapLongClickAdapter
        // reports their outbox directory.
        assertEquals(options.cacheDirPath, DelegatingCallback(options).dirPath)
        assertEquals(options.outboxPath, MapLongClickAdapter(options).dirPath)
        val user = AtomicReference<Any>()
        val ada = io.sentry.protocol.User().apply { username = "ada" }
        // run reads the scope's user and stores it in the AtomicReference.
        DelegatingCallback(user).run(io.sentry.Scope(options).apply { this.user = ada })
        assertEquals(ada, user.get())
    }

    @Test
    fun pullingThePostListStopsTheSpinnerAndReloadsOnlineOrReportsUnavailableOffline() {
        var unavailable = 0
        val view = AMSPostListComposeView(context).apply { postListCallback = object : PostListCallback { override fun handle() { unavailable++ } } }
        // SwipeRefreshLayout keeps its refresh listener in the private mListener field, which has
        // no getter, so reflection fetches the listener the view installed.
        val pull = ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(view.swipeRefreshLayout, "mListener")
        view.swipeRefreshLayout.isRefreshing = true
        // Before goOnline, a pull stops the spinner, calls postListCallback once and shows the
        // unavailable message.
        pull.onRefresh()
        assertFalse(view.swipeRefreshLayout.isRefreshing)
        assertEquals(1, unavailable)
        assertTrue("Posts are unavailable" in texts(view))

        // Once online, a pull stops the spinner again without calling postListCallback and shows
        // the loading text.
        goOnline(context)
        view.swipeRefreshLayout.isRefreshing = true
        pull.onRefresh()
        assertFalse(view.swipeRefreshLayout.isRefreshing)
        assertEquals(1, unavailable)
        assertTrue("Loading posts" in texts(view))
    }
}
