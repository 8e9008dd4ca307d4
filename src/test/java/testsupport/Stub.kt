package testsupport

import apistub.ApiStubServer
import androidx.compose.ui.semantics.getOrNull
import config.AppConfig
import i6.ApiInterface
import i6.ApiService
import network.ServiceFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Starts the API stand-in on a free port and points the app at it, as the builder's client. */
fun startStub(): ApiStubServer {
    AppConfig.AmsClientID = "demo-client"
    AppConfig.clientOverride = false
    return ApiStubServer().start().useForApp()
}

fun shopService(): ApiService = ServiceFactory.create(ApiService::class.java)

fun builderService(): ApiInterface = ServiceFactory.create(ApiInterface::class.java)

/** A shop service on a server that accepts connections and never answers: every call times out. */
fun timingOutShopService(port: Int): ApiService = Retrofit.Builder()
    .baseUrl("http://127.0.0.1:$port/")
    .client(OkHttpClient.Builder().readTimeout(300, TimeUnit.MILLISECONDS).build())
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(ApiService::class.java)

/** Runs the main looper until live holds a value (a viewModelScope call resumes there). */
fun <T> awaitValue(live: androidx.lifecycle.LiveData<T>): T {
    repeat(200) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        live.value?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no value arrived")
}

/** Runs the main looper until done() holds (work on other threads resumes there). */
fun idleUntil(done: () -> Boolean) {
    repeat(300) {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not reached")
}

/** The texts of a view tree: TextViews', and the semantics texts and field values of any Compose content. */
fun texts(view: android.view.View): List<String> = when (view) {
    is androidx.compose.ui.platform.ViewRootForTest -> semantics(view).mapNotNull { node ->
        node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.joinToString("")
            ?: node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.EditableText)?.text
    }
    is android.widget.TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun semantics(root: androidx.compose.ui.platform.ViewRootForTest): List<androidx.compose.ui.semantics.SemanticsNode> {
    fun all(node: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
        listOf(node) + node.children.flatMap { all(it) }
    return all(root.semanticsOwner.unmergedRootSemanticsNode)
}

/** Clicks the Compose node that holds text, or the nearest clickable node around it. */
fun clickText(root: android.view.View, text: String) {
    val nodes = semantics(composeRoot(root))
    var node: androidx.compose.ui.semantics.SemanticsNode? = nodes.first { n ->
        n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.joinToString("") == text
    }
    while (node != null && androidx.compose.ui.semantics.SemanticsActions.OnClick !in node.config) node = node.parent
    node!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
}

/** root and every view under it. */
fun descendants(root: android.view.View): Sequence<android.view.View> =
    generateSequence(listOf(root)) { views -> views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
        .flatten()

/** The Compose root under root. */
fun composeRoot(root: android.view.View) = descendants(root).filterIsInstance<androidx.compose.ui.platform.ViewRootForTest>().first()

/** The view under root that shows text (a TextView, or a Button). */
fun viewWithText(root: android.view.View, text: String): android.view.View =
    descendants(root).first { it is android.widget.TextView && it.text.toString() == text }

/** Stores the app's default data and dashboard from the stand-in, as the start does. */
fun storeAppData() = kotlinx.coroutines.runBlocking<Unit> {
    val application = org.robolectric.RuntimeEnvironment.getApplication()
    val viewModel = viewmodel.SplashViewModel(l6.SplashRepository(builderService()), application)
    viewmodel.defaultDataV1SplashCoroutine(viewModel, "en")
    viewmodel.asyncDashboardSplashCoroutine(viewModel, "app/dashboard")
    val data = (viewModel.defaultDataV1.value as app.symenex.android.network.ApiResult.ApiResultSuccess).data!!
    app.symenex.android.network.ApiData.instance!!.saveDefaultData(application, data)
}

/** Gives the device a network with internet, as screens that check the network need. */
fun goOnline(context: android.content.Context) {
    val connectivity = context.getSystemService(android.net.ConnectivityManager::class.java)
    org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        .also { org.robolectric.Shadows.shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
}

/** Types text into the Compose text field under root. */
fun typeText(root: android.view.View, text: String) {
    semantics(composeRoot(root)).first { androidx.compose.ui.semantics.SemanticsActions.SetText in it.config }
        .config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
}

/** Opens the sign-in screen from the home screen and signs in with email and password, as a user does; returns once the sign-in is answered. */
fun signIn(home: app.symenex.android.ui.activities.HomeActivity, email: String, password: String) {
    val manager = home.supportFragmentManager
    manager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
    val screen = { manager.findFragmentById(app.symenex.android.R.id.home_container)!! }
    viewWithText(screen().requireView(), home.getString(app.symenex.android.R.string.sign_in)).performClick()
    idleUntil { screen() is app.coupon.SignInFragment && screen().view != null }
    val fields = descendants(screen().requireView()).filterIsInstance<android.widget.EditText>().toList()
    fields[0].setText(email)
    fields[1].setText(password)
    val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
    viewWithText(screen().requireView(), home.getString(app.symenex.android.R.string.sign_in)).performClick()
    idleUntil { screen() !is app.coupon.SignInFragment || org.robolectric.shadows.ShadowToast.shownToastCount() > toasts }
}
