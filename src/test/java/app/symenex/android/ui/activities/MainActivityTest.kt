/*
 * Runs MainActivity end to end against the local stub started by startStub. The tests cover the
 * normal start that hands over to HomeActivity, the rooted-device sheet, launch extras that switch
 * credentials and environment, and a product opened from notification extras. launch passes each
 * pair as a string extra on the Intent. Robolectric does not start the activities MainActivity
 * asks for, so each test builds HomeActivity itself after seeing the start request.
 */
package app.symenex.android.ui.activities

import android.content.Intent
import api.ApiUrls
import app.coupon.HomeFragment
import app.coupon.ProductDetailFragment
import app.symenex.android.R
import bottomsheet.RootBottomSheet
import config.AppConfig
import fragments.MainFragment
import helpers.SortOrderUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties
import testsupport.idleUntil
import testsupport.startStub
import testsupport.texts

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A new stub runs for each test instance, and stop() ends it after each test.
     */
    private val stub = startStub()

    @After
    fun stop() = stub.stop()

    private fun launch(vararg extras: Pair<String, String>) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } })

    @Test
    fun startsLoadsTheAppsDataAndReachesTheHomeScreen() {
        val controller = launch().create()
        // create only queues the fragment transaction, so running it now lets the container be
        // checked before start and resume.
        controller.get().supportFragmentManager.executePendingTransactions()
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.container) is MainFragment)
        val activity = controller.start().resume().get()
        // idleUntil runs pending work until MainActivity has asked to start another activity.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.home_container) is HomeFragment)
        val shown = texts(home.findViewById(R.id.home_container))
        // The product line has two spaces between name and price, and the match is exact.
        assertTrue(shown.containsAll(listOf("Sale products", "Linen Shirt  39.00", "New arrivals")))
    }

    @Test
    fun aRootedDeviceGetsTheSheetThatClosesTheAppAndNoHomeScreen() {
        // A test-keys build tag makes the device count as rooted.
        ShadowSystemProperties.override("ro.build.tags", "test-keys")
        val activity = launch().setup().get()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<RootBottomSheet>().single()
        // The sheet shows a title, the rooted_device_found string and a Close button. It cannot be
        // cancelled, and no fragment is added to the container.
        assertEquals(listOf("Rooted device", activity.getString(R.string.rooted_device_found), "Close"), texts(sheet.dialog!!.window!!.decorView))
        assertFalse(sheet.isCancelable)
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.container))
        sheet.dismiss()
        // The work that follows dismissal runs on the main looper, so the looper is drained before
        // checking that the activity is finishing.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun clientLaunchStoresCredentialsAndSwitchesTheEnvironment() {
        // Creating the activity is enough for the three extras to be copied into AppConfig.
        launch("AmsClientID" to "client-9", "AmsClientSecret" to "secret-9", "AMSEnvironment" to "stage").create()
        assertEquals(listOf("client-9", "secret-9", "stage"), listOf(AppConfig.AmsClientID, AppConfig.AmsClientSecret, AppConfig.environment))
        assertTrue(AppConfig.clientOverride)
        // "stage" selects the stage admin and WordPress API hosts.
        assertEquals("https://stage.admin.builder.example/api/", ApiUrls.adminApiBase)
        assertEquals("https://stage.wordpress.api.builder.example", ApiUrls.wpApiBase)
    }

    @Test
    fun aNotificationsProductOpensOnceOnTheHomeScreen() {
        val activity = launch("item_title" to "Cotton Tee", "item_id" to "102", "item_type" to "product").setup().get()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil { home.supportFragmentManager.findFragmentById(R.id.home_container) is ProductDetailFragment }
        val product = home.supportFragmentManager.findFragmentById(R.id.home_container) as ProductDetailFragment
        // The item_id extra "102" arrives as the product id 102, with item_title as its name.
        assertEquals(102 to "Cotton Tee", product.getViewModel().getProduct().let { it.id to it.name })
        // isFromNotification is cleared once the product is shown, so a second HomeActivity opens
        // on HomeFragment.
        assertFalse(SortOrderUtils.isFromNotification)
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(again.supportFragmentManager.findFragmentById(R.id.home_container) is HomeFragment)
    }
}
