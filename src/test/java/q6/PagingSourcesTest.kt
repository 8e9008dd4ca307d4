/*
 * Drives each paging source's load directly against the stub server, checking page keys, mapped
 * item fields, and the callbacks each source fires. Every source wraps a repository built on the
 * shop or builder service. Offline cases use a second service that points at a socket that never
 * answers. The first-page Refresh and later-page Append params stand in for the Paging library's
 * calls. Callback recorders collect events in order, so each test can assert the exact sequence
 * after several sources share one recorder.
 */
package q6

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.symenex.android.network.models.asyncDashboard.Value
import app.symenex.android.network.models.pagesData.PagesData
import config.AppConfig
import e8.AppItem
import g6.NoInternetException
import h6.AppsListener
import h6.OrdersCallback
import h6.PagesCallback
import kotlinx.coroutines.runBlocking
import l6.MyAppsRepository
import l6.OrdersRepository
import l6.PagesRepository
import l6.ProductRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.builderService
import testsupport.shopService
import testsupport.startStub
import testsupport.timingOutShopService
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class PagingSourcesTest {
    private val stub = startStub()
    /**
     * Binds a free port and never accepts, so connections sit unanswered and
     * timingOutShopService's 300 ms read timeout fails every call.
     */
    private val silent = ServerSocket(0)

    @After
    fun stop() {
        stub.stop()
        silent.close()
    }

    private fun silentUrl(path: String) = "http://127.0.0.1:${silent.localPort}/$path"

    /**
     * Refresh with page key 1 by default, load size 20, no placeholders; next builds the matching
     * Append for a later page.
     */
    private fun first(key: Int = 1) = LoadParams.Refresh(key, 20, false)
    private fun next(key: Int) = LoadParams.Append(key, 20, false)

    @Test
    fun appsPageByTwentyWithTechnologyLabelsAnd401TellsTheListener() = runBlocking {
        var failures = 0
        // Counts onRequestFailed calls, so the test can show that a failed load tells the listener
        // exactly once.
        val listener = object : AppsListener { override fun onRequestFailed() { failures++ } }
        val source = AllAppsPagingSource(MyAppsRepository(builderService()), "", listener)
        val page1 = source.load(first()) as LoadResult.Page<Int, AppItem>
        assertEquals(20, page1.data.size)
        assertEquals(2, page1.nextKey)
        assertEquals(listOf("Custom App", "WordPress App", "WooCommerce App", "Unspecified", "Unspecified", "Web to App"), page1.data.take(6).map { it.type })
        // Page 2 holds only the last two apps, so prevKey points back to 1 and nextKey is null;
        // the source ends here.
        val page2 = source.load(next(2)) as LoadResult.Page<Int, AppItem>
        assertEquals(listOf("Shop 21", "Shop 22"), page2.data.map { it.name })
        assertEquals(1, page2.prevKey)
        assertNull(page2.nextKey)
        // An unknown client makes the refresh return LoadResult.Error instead of throwing, and it
        // must bump failures from 0 to 1.
        AppConfig.AmsClientID = "unknown"
        assertTrue(source.load(first()) is LoadResult.Error)
        assertEquals(1, failures)
    }

    /**
     * Records each callback as a short string, in call order, so one list can check events from
     * several sources.
     */
    private class Pages : PagesCallback {
        val events = mutableListOf<String>()
        override fun onNoInternet() { events += "offline" }
        override fun onLoadError() { events += "error" }
        override fun onPagesLoaded(pagesData: PagesData) { events += "loaded ${pagesData.size}" }
    }

    @Test
    fun pagesMapTitlesAndCallBackForTheFirstPageOnly() = runBlocking {
        val callback = Pages()
        val url = stub.baseUrl + "shop/pages"
        // Data comes from the stub's shop/pages path; the two empty maps are passed through as
        // they stand.
        val source = CustomPagePagingSource(PagesRepository(shopService()), url, HashMap(), callback, HashMap())
        val page1 = source.load(first()) as LoadResult.Page
        assertEquals("About Us", page1.data[0].title)
        assertEquals("privacy-policy", page1.data[5].title)
        assertEquals("1", page1.data[1].parent)
        assertEquals(2, page1.nextKey)
        assertNull((source.load(next(2)) as LoadResult.Page).nextKey)
        // A bad path must make both a refresh and an append return Error, yet the events list
        // shows only one "error" entry for the two loads.
        val broken = CustomPagePagingSource(PagesRepository(shopService()), url + "/missing", HashMap(), callback, HashMap())
        assertTrue(broken.load(first()) is LoadResult.Error)
        assertTrue(broken.load(next(2)) is LoadResult.Error)
        // Against the silent socket, the read times out and the source must report onNoInternet,
        // not onLoadError.
        val offline = CustomPagePagingSource(PagesRepository(timingOutShopService(silent.localPort)), silentUrl("shop/pages"), HashMap(), callback, HashMap())
        assertTrue(offline.load(first()) is LoadResult.Error)
        // The order pins the sequence: the two pages load, the broken refresh reports "error",
        // then the timeout reports "offline".
        assertEquals(listOf("loaded 20", "loaded 3", "error", "offline"), callback.events)
    }

    @Test
    fun searchSendsTheTextAndStopsAfterAShortPage() = runBlocking {
        val url = stub.baseUrl + "shop/products/search"
        // Sends "s" as the search text; the stub's matches come back as Value items.
        val source = CustomSearchPagingSource(ProductRepository(shopService()), url, hashMapOf("search" to "s"))
        val page = source.load(first()) as LoadResult.Page<Int, Any>
        assertEquals(listOf("Linen Shirt", "Wool Scarf", "Canvas Tote", "Silk Tie"), page.data.map { (it as Value).name })
        // Four results are fewer than the load size of 20, so there is no next page.
        assertNull(page.nextKey)
    }

    @Test
    fun ordersAreTheCustomersOwnAndOfflineFirstPageIsNoInternet() = runBlocking {
        val empty = mutableListOf<Boolean>()
        val callback = object : OrdersCallback { override fun updateEmptyState(isEmpty: Boolean) { empty += isEmpty } }
        val url = stub.baseUrl + "shop/orders"
        val source = MyOrdersPagingSource(OrdersRepository(shopService()), url, HashMap(), "token-7", callback)
        assertEquals(2, (source.load(first()) as LoadResult.Page).nextKey)
        assertEquals(1, (source.load(next(2)) as LoadResult.Page).data.size)
        // Removing the first order in the stub's live data changes the next load, so each load
        // reads the server afresh rather than a cached list.
        stub.data["orders"].asJsonArray.remove(0)
        assertEquals(0, (source.load(next(2)) as LoadResult.Page).data.size)
        // An unknown token must fail with an error other than NoInternetException.
        val stranger = MyOrdersPagingSource(OrdersRepository(shopService()), url, HashMap(), "nobody", callback)
        assertTrue((stranger.load(first()) as LoadResult.Error).throwable !is NoInternetException)
        val offline = MyOrdersPagingSource(OrdersRepository(timingOutShopService(silent.localPort)), silentUrl("shop/orders"), HashMap(), "token-7", callback)
        assertTrue((offline.load(first()) as LoadResult.Error).throwable is NoInternetException)
        // Offline, only the first page is reported as no internet; a failed append gives a
        // different error.
        assertTrue((offline.load(next(2)) as LoadResult.Error).throwable !is NoInternetException)
        // Every updateEmptyState call made by the loads above, in order; the exact sequence is
        // asserted.
        assertEquals(listOf(false, false, false, true, true, false), empty)
    }
}
