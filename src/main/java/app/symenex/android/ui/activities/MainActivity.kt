/*
 * Launch activity that reads optional client credentials and an environment name from the starting
 * Intent, points the shared ApiUrls and AppConfig at that environment, and starts Sentry error
 * reporting tagged with it. It then inflates its layout, applies edge-to-edge status bar styling
 * and runs a chain of root checks. If any check succeeds, a bottom sheet the user cannot dismiss
 * is shown and MainFragment is never added. Notification extras are copied into SortOrderUtils
 * afterwards, whatever the root result. AppConfig.clientOverride, set when credentials arrive,
 * turns the root check off and stops showMainFragment from swapping in HomeFragment.
 */
package app.symenex.android.ui.activities

import actions.PendingAction
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import api.ApiUrls
import app.symenex.android.R
import app.symenex.android.base.BaseActivity
import app.symenex.android.network.models.notifications.NotificationHandler
import bottomsheet.RootBottomSheet
import bottomsheet.RootBottomSheetContent
import config.AppConfig
import dialogs.DismissListener
import fragments.HomeFragment
import fragments.MainFragment
import helpers.SortOrderUtils
import insets.InsetsListener
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import java.io.File
import monitoring.CurveIntegration
import properties.SystemPropertyReader
import reporting.ErrorIntegration
import utils.Logger
import utils.TextTranslator

class MainActivity : BaseActivity() {

    /**
     * Root view of the layout; applySystemUiStyle attaches the insets listener to it, so it must
     * be assigned before that call.
     */
    private lateinit var clParent: ConstraintLayout
    private lateinit var imagesGroup: Group
    /**
     * Public so other code can set it; refreshIfReady clears it on the UI thread when it is
     * non-null.
     */
    var pendingDialog: PendingAction? = null

    /**
     * Shown or hidden only through setProgressVisible.
     */
    private lateinit var progressbar: RelativeLayout

    /**
     * A getter, so it is read again on every access; a clientOverride set earlier in the same
     * onCreate already switches the root check off for that launch.
     */
    private val rootCheckEnabled get() = !AppConfig.clientOverride

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any exception in this block is swallowed. For example, AmsClientID present without
        // AMSEnvironment throws at the !! and leaves ApiUrls untouched by this method.
        try {
            if (intent != null) {
                if (intent.extras != null) {
                    // The credential path applies only when both ID and secret are non-empty; if
                    // either is empty, no environment is applied at all, not even the stored one.
                    if (intent.extras!!.containsKey("AmsClientID")) {
                        val clientId = intent.getStringExtra("AmsClientID")
                        val clientSecret = intent.getStringExtra("AmsClientSecret")
                        val clientEnvironment = intent.getStringExtra("AMSEnvironment")!!
                        if (!clientId.isNullOrEmpty() && !clientSecret.isNullOrEmpty()) {
                            SortOrderUtils.setClientCredentials(
                                this,
                                clientId,
                                clientSecret,
                                ""
                            )
                            // Stored before the Sentry setup below, which reads
                            // AppConfig.environment to tag events.
                            AppConfig.environment = clientEnvironment
                            AppConfig.clientOverride = true
                            applyEnvironment(clientEnvironment)
                        }
                    } else {
                        // Without credentials, the stored environment is applied again so ApiUrls
                        // matches it.
                        applyEnvironment(AppConfig.environment)
                    }
                } else {
                    applyEnvironment(AppConfig.environment)
                }
            }
        } catch (e: Exception) {
            // Malformed launch extras are ignored
        }

        // Only "live" is renamed, to "production"; the other three map to themselves and any other
        // value passes through unchanged, so "qa" is reported as "qa".
        var env = AppConfig.environment

        when (AppConfig.environment) {
            "live" -> env = "production"
            "test" -> env = "test"
            "stage" -> env = "stage"
            "dev" -> env = "dev"
        }

        // Runs before the layout is inflated and adds two custom integrations alongside the
        // default Android logger.
        SentryAndroid.init(this@MainActivity, AndroidLogger()) { options ->
            options.environment = env
            options.addIntegration(CurveIntegration())
            options.addIntegration(ErrorIntegration())
        }

        // The starting theme and splash screen are installed only on API 31 (S) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setTheme(R.style.Theme_App_Starting)
            installSplashScreen()
        }

        setContentView(R.layout.activity_main)

        // These lookups must follow setContentView; touching the lateinit fields before this point
        // would throw.
        imagesGroup = findViewById(R.id.images_group)
        clParent = findViewById(R.id.cl_parent)
        progressbar = findViewById(R.id.progress_bar)

        // Needs clParent, so it has to stay after the findViewById calls.
        applySystemUiStyle()

        var title = getString(R.string.rooted_device_found)
        TextTranslator.translate(getString(R.string.rooted_device_found)) {
            title = it
        }
        var closeButton = getString(R.string.close)
        TextTranslator.translate(getString(R.string.close)) {
            closeButton = it
        }

        // A labeled run block, so return@rootCheck skips only the MainFragment commit, while the
        // notification handling after the block still runs.
        run rootCheck@{
            if (rootCheckEnabled) {
                // The checks are joined with ||, so evaluation stops at the first one that returns
                // true; if /system/xbin/su exists, no package lookups or su launch happen.
                val isRooted = run {
                    val paths = arrayOf(
                        "/system/bin/su",
                        "/system/xbin/su",
                        "/system/app/Superuser.apk",
                        "/data/local/bin/su",
                        "/data/local/xbin/su"
                    )
                    paths.any { File(it).exists() }
                } || run {
                    val rootPackages = arrayOf(
                        "eu.chainfire.supersu",
                        "com.topjohnwu.magisk"
                    )
                    // getApplicationInfo throws NameNotFoundException when the package is not
                    // installed, which maps to false; any installed package returns true.
                    rootPackages.any { packageName ->
                        try {
                            Logger.log("Base Library","-----------trying to find package name: $packageName --------------------")
                            packageManager.getApplicationInfo(packageName, 0)
                            true // Package name found, rooted
                        } catch (e: PackageManager.NameNotFoundException) {
                            Logger.log("Base Library","-----------unable to find package name: $packageName --------------------")
                            false // Package name not found, not rooted
                        }
                    }
                } || run {
                    val SU_PERMISSION =
                        arrayOf("android.permission.ACCESS_SUPERUSER", "android.permission.MOUNT_UNMOUNT_FILESYSTEMS")
                    // A single granted permission from the list is enough to count as rooted.
                    SU_PERMISSION.any {
                        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
                    }
                } || run {
                    try {
                        // exec throws when no su binary can be started; on success the process is
                        // destroyed at once.
                        Runtime.getRuntime().exec("su").destroy()
                        true // "su" started without exception, likely rooted; its shell is not waited for
                    } catch (e: Exception) {
                        false // Execution of "su" threw exception, likely not rooted
                    }
                } || run {
                    val paths = arrayOf(
                        "/system/app/Superuser.apk",
                        "/data/data/com.superuser",
                        "/data/local/bin/su"
                    )
                    paths.any { File(it).exists() }
                } || run {
                    val magiskPaths = arrayOf(
                        "/system/xbin/magisk",
                        "/data/adb/magisk",
                        "/sbin/.magisk/",
                        "/data/adb/modules/"
                    )
                    // Either a listed path existing or a non-empty ro.magisk.version property
                    // counts as rooted.
                    magiskPaths.any { File(it).exists() } || SystemPropertyReader.getProperty(
                        "ro.magisk.version"
                    ).isNotEmpty()
                } || run {
                    val xposedPaths = arrayOf(
                        "/data/data/de.robv.android.xposed.installer/",
                        "/system/framework/XposedBridge.jar",
                        "/system/xposed/"
                    )
                    // Either a listed path existing or a non-empty ro.xposed.version.sdk property
                    // counts as rooted.
                    xposedPaths.any { File(it).exists() } || SystemPropertyReader.getProperty(
                        "ro.xposed.version.sdk"
                    ).isNotEmpty()
                } || run {
                    // Check additional system properties
                    val tags = SystemPropertyReader.getProperty("ro.build.tags")
                    val debuggable = SystemPropertyReader.getProperty("ro.debuggable")
                    val secure = SystemPropertyReader.getProperty("ro.secure")
                    // Any one of these is enough: a test-keys build tag, ro.debuggable equal to
                    // "1", or ro.secure equal to "0".
                    tags.contains("test-keys") || debuggable == "1" || secure == "0"
                }
                if (isRooted) {
                    // Each text starts as the resource string and is replaced only if
                    // TextTranslator runs the callback before the content is built below; the
                    // assignments copy whatever value the variable holds at that moment.
                    var message = getString(R.string.rooted_device_found)
                    TextTranslator.translate(getString(R.string.rooted_device_found)) {
                        message = it
                    }
                    var button = getString(R.string.close)
                    TextTranslator.translate(getString(R.string.close)) {
                        button = it
                    }
                    var popupTitle = getString(R.string.rooted_device_popup_title)
                    TextTranslator.translate(getString(R.string.rooted_device_popup_title)) {
                        popupTitle = it
                    }
                    val bottomSheet = RootBottomSheet().apply {
                        arguments = Bundle().apply {
                            putString("bottom_sheet", "root")
                        }
                        this.content = RootBottomSheetContent().apply {
                            this.title = popupTitle
                            this.message = message
                            this.buttonText = button
                            // Not dismissible, so the user stays on the sheet and MainFragment is
                            // never added in this launch.
                            this.isDismissible = false
                        }
                    }
                    bottomSheet.show(supportFragmentManager, bottomSheet.tag)
                    // The listener is attached after show has been called on the sheet.
                    bottomSheet.dismissListener = DismissListener()
                    // Ends only the labeled block; the notification extras below are still
                    // processed.
                    return@rootCheck
                }
            }

            // commit schedules the transaction rather than running it at once; it is reached only
            // when the check is off or finds nothing.
            supportFragmentManager.commit {
                add(R.id.container, MainFragment())
            }
        }

        // Reads the same Intent extras again, whether or not they held credentials.
        val extras = intent.extras
        if (extras != null) {
            // Missing keys become empty strings, so every field of the handler is non-null.
            val type = NotificationHandler()
            type.item_title = extras.getString("item_title").orEmpty()
            type.item_id = extras.getString("item_id").orEmpty()
            type.slug = extras.getString("slug").orEmpty()
            type.item_type = extras.getString("item_type").orEmpty()
            type.web_view_url = extras.getString("web_view_url").orEmpty()
            type.post_type = extras.getString("post_type").orEmpty()
            type.rest_base = extras.getString("rest_base").orEmpty()
            // The handler is published only when at least one notification key is present; extras
            // holding only credentials leave isFromNotification unchanged.
            if (extras.containsKey("item_title") ||
                extras.containsKey("item_id") ||
                extras.containsKey("slug") ||
                extras.containsKey("item_type") ||
                extras.containsKey("web_view_url") ||
                extras.containsKey("post_type") ||
                extras.containsKey("rest_base")
            ) {
                SortOrderUtils.isFromNotification = true
                SortOrderUtils.pendingNotification = type
            }
        } else {
            // With no extras, isFromNotification is reset to false unless isFromMultiSite is set,
            // in which case the earlier value is kept.
            if(SortOrderUtils.isFromMultiSite) {
                Logger.log("IsFromMultiSite","do not do anything------------>")
            } else {
                SortOrderUtils.isFromNotification = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Applies the window styling again each time the activity returns to the foreground.
        applySystemUiStyle()
    }

    override fun refreshIfReady() {
        // The captured dialog is not used; the field is only set back to null on the UI thread.
        pendingDialog?.let { dialog ->
            runOnUiThread {
                pendingDialog = null
            }
        }
    }

    fun setProgressVisible(visible: Boolean) {
        // GONE also removes the bar from layout, not just from view.
        progressbar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showMainFragment() {
        // Skipped after the state has been saved, because commitNow would then throw
        // IllegalStateException; launches with a client override keep the current fragment.
        if (!supportFragmentManager.isStateSaved && !AppConfig.clientOverride) {
            // commitNow performs the replace synchronously before returning.
            supportFragmentManager.commitNow {
                replace(R.id.container, HomeFragment())
            }
        }
    }

    /**
     * Overwrites the shared ApiUrls and AppConfig values for one known environment name; any other
     * name leaves them as they were.
     */
    private fun applyEnvironment(environment: String) {
        when (environment) {
            "stage" -> {
                ApiUrls.wpApiBase = "https://stage.wordpress.api.builder.example"
                ApiUrls.wpV2ApiBase = "https://stage.v2.wordpress.api.builder.example"
                ApiUrls.wpApiAlt = "https://stage.wordpress.api.builder.example"
                ApiUrls.wpV2ApiPath = "https://stage.v2.wordpress.api.builder.example/api"
                ApiUrls.adminApiBase = "https://stage.admin.builder.example/api/"
                AppConfig.webUrl = "https://stage.app.builder.example/"
                AppConfig.appKey = "YOUR_NONPROD_APP_KEY"
            }

            "live" -> {
                ApiUrls.wpApiBase = "https://wordpress.api.builder.example"
                ApiUrls.wpV2ApiBase = "https://v2.wordpress.api.builder.example"
                ApiUrls.wpApiAlt = "https://wordpress.api.builder.example"
                ApiUrls.wpV2ApiPath = "https://v2.wordpress.api.builder.example/api"
                ApiUrls.adminApiBase = "https://admin.builder.example/api/"
                AppConfig.webUrl = "https://app.builder.example/"
                // "live" is the only case that sets the live app key; the three other environments
                // share the non-production key.
                AppConfig.appKey = "YOUR_LIVE_APP_KEY"
            }

            "dev" -> {
                ApiUrls.wpApiBase = "https://dev.wordpress.api.builder.example"
                ApiUrls.wpV2ApiBase = "https://dev.v2.wordpress.api.builder.example"
                ApiUrls.wpApiAlt = "https://dev.wordpress.api.builder.example"
                ApiUrls.wpV2ApiPath = "https://dev.v2.wordpress.api.builder.example/api"
                ApiUrls.adminApiBase = "https://dev.admin.builder.example/api/"
                AppConfig.webUrl = "https://dev.app.builder.example/"
                AppConfig.appKey = "YOUR_NONPROD_APP_KEY"
            }

            "test" -> {
                ApiUrls.wpApiBase = "https://test.wordpress.api.builder.example"
                ApiUrls.wpV2ApiBase = "https://test.v2.wordpress.api.builder.example"
                ApiUrls.wpApiAlt = "https://test.wordpress.api.builder.example"
                ApiUrls.wpV2ApiPath = "https://test.v2.wordpress.api.builder.example/api"
                ApiUrls.adminApiBase = "https://test.admin.builder.example/api/"
                AppConfig.webUrl = "https://test.app.builder.example/"
                AppConfig.appKey = "YOUR_NONPROD_APP_KEY"
            }
        }
    }

    private fun applySystemUiStyle() {
        val mColorBackground = android.graphics.Color.TRANSPARENT

        val decor = window.decorView
        // ORs the flags into the current ones, so flags already set stay set; LIGHT_STATUS_BAR
        // asks for dark status bar icons over the transparent bar.
        decor.systemUiVisibility =
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        window.statusBarColor = mColorBackground

        // Lets content draw behind the system bars, which makes the insets listener on clParent
        // the place that handles padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val contentFrame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(contentFrame)

        // Registering again on each resume replaces the previous listener instead of adding a
        // second one.
        ViewCompat.setOnApplyWindowInsetsListener(clParent, InsetsListener())
    }
}
