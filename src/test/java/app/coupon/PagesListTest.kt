/*
 * These Robolectric tests cover PagesListFragment. The start helper sets the web-view switch in
 * the stub's default data before storeAppData stores it, then builds HomeActivity and brings it
 * online unless told not to. The openPages helper replaces the home screen with the list under the
 * given arguments. The tests check the list opened from home and the more-pages variant opening
 * PageFragment. They also check that a search value narrows the list and, with the web view on,
 * opens WebPageFragment at the page URL, and that the offline view shows without a network.
 */
package app.coupon

import android.webkit.WebView
import androidx.core.os.bundleOf
import app.symenex.android.R
import app.symenex.android.ui.activities.HomeActivity
import com.google.gson.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.clickText
import testsupport.descendants
import testsupport.goOnline
import testsupport.idleUntil
import testsupport.startStub
import testsupport.storeAppData
import testsupport.texts
import testsupport.viewWithText

@RunWith(RobolectricTestRunner::class)
class PagesListTest {
    private val stub = startStub()
    /**
     * lateinit because the stub data must be edited before the activity is built, which start
     * does.
     */
    private lateinit var home: HomeActivity

    @After
    fun stop() = stub.stop()

    private fun screen() = home.supportFragmentManager.findFragmentById(R.id.home_container)!!

    private fun start(webView: String = "0", online: Boolean = true) {
        // The tests use "0" to open pages in PageFragment and "1" to open them in WebPageFragment.
        // The value must be set before storeAppData so the stored data carries it.
        stub.data["default_data"].asJsonObject["theme"].asJsonObject["app_settings"].asJsonObject["cms_settings"].asJsonObject
            .add("enable_web_view_interface_bool", JsonPrimitive(webView))
        storeAppData()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        if (online) goOnline(home)
    }

    private fun openPages(vararg args: Pair<String, Any>) {
        home.replaceFragment(PagesListFragment().apply { arguments = bundleOf(*args) }, true)
        idleUntil { screen() is PagesListFragment && screen().view != null }
    }

    @Test
    fun pagesFromHomeAreListedAndSavedForMorePagesAndATapOpensThePageScreen() {
        start()
        viewWithText(home.findViewById(R.id.home_container), home.getString(R.string.pages)).performClick()
        // The wait covers both the fragment swap and the load, since Shipping Policy appears only
        // once the pages arrive.
        idleUntil { screen() is PagesListFragment && runCatching { "Shipping Policy" in texts(screen().requireView()) }.getOrDefault(false) }
        // The first non-empty text is the screen title.
        assertEquals("Pages", texts(screen().requireView()).first { it.isNotEmpty() })

        openPages("open_more_pages" to true, "postTitle" to "More")
        val list = screen().requireView()
        assertTrue(listOf("More", "About Us", "Our Team", "Returns").all { it in texts(list) })
        viewWithText(list, "Contact").performClick()
        // The Contact page shows its URL, built from the stub's baseUrl and page id 3.
        idleUntil { screen() is PageFragment && runCatching { stub.baseUrl + "shop/page/3" in texts(screen().requireView()) }.getOrDefault(false) }
    }

    @Test
    fun searchValueIsSentAndWithTheWebViewOnATapOpensTheWebPage() {
        start(webView = "1")
        openPages("searchValue" to "team")
        idleUntil { "Our Team" in texts(screen().requireView()) }
        // With searchValue "team", About Us must not be listed.
        assertTrue("About Us" !in texts(screen().requireView()))
        clickText(screen().requireView(), "Our Team")
        idleUntil { screen() is WebPageFragment }
        // The page's WebView must have loaded page 2's URL, read from its Robolectric shadow.
        assertEquals(stub.baseUrl + "shop/page/2", shadowOf(descendants(screen().requireView()).filterIsInstance<WebView>().first()).lastLoadedUrl)
    }

    @Test
    fun withoutNetworkTheListShowsTheOfflineView() {
        start(online = false)
        openPages()
        // No extra wait: without goOnline, the offline text must be there as soon as openPages
        // returns.
        assertTrue("No internet connection" in texts(screen().requireView()))
    }
}
