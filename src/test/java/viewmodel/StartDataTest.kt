/*
 * Drives the splash and error-screen view models, built through ViewModelFactory, against the
 * local API server from startStub(). It checks default data, settings and the dashboard that ends
 * up stored through ApiData. The second test loads the dashboard once, then asks for a path the
 * server has no route for, and expects the four stored sections to remain.
 */
package viewmodel

import app.symenex.android.network.ApiData
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.defaultData.DefaultData
import base.ViewModelFactory
import kotlinx.coroutines.runBlocking
import l6.DefaultErrorRepository
import l6.SplashRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.builderService
import testsupport.startStub

@RunWith(RobolectricTestRunner::class)
class StartDataTest {
    private val stub = startStub()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stub.stop()

    @Test
    fun splashLoadsDefaultDataAndStoresTheDashboard() = runBlocking {
        val viewModel = ViewModelFactory(SplashRepository(builderService()), app).create(SplashViewModel::class.java)
        defaultDataV1SplashCoroutine(viewModel, "en")
        defaultDataV2SplashCoroutine(viewModel, "en")
        for (result in listOf(viewModel.defaultDataV1.value, viewModel.defaultDataV2.value)) {
            val data = (result as ApiResult.ApiResultSuccess<DefaultData?>).data
            // The server writes its own address wherever its data holds {base}, so the pages URL
            // in both versions of the default data must start with stub.baseUrl.
            assertEquals(stub.baseUrl + "shop/pages", data?.api_version_info?.api_ams_wc_get_pages?.apiUrl)
        }
        asyncDashboardSplashCoroutine(viewModel, "app/dashboard")
        // Reads back what the dashboard call stored; either !! fails the test if ApiData has no
        // instance or nothing was stored.
        val dashboard = ApiData.instance!!.loadDashboardData(app)!!
        assertEquals(listOf("Sale products", "New arrivals", "Recent posts", "From the blog"), dashboard.map { it.label })
        assertEquals(4, dashboard[0].value.size)
    }

    @Test
    fun errorScreenReloadsSettingsAndKeepsTheDashboardOnFailure() = runBlocking {
        val viewModel = ViewModelFactory(DefaultErrorRepository(builderService()), app).create(DefaultErrorViewModel::class.java)
        settingsErrorCoroutine(viewModel, "en")
        val settings = viewModel.settings.value as ApiResult.ApiResultSuccess
        assertEquals("list", settings.data.cms_settings?.pages_layout)
        defaultDataV2ErrorCoroutine(viewModel, "en")
        assertTrue(viewModel.defaultDataV2.value is ApiResult.ApiResultSuccess)
        asyncDashboardErrorCoroutine(viewModel, "app/dashboard")
        // app/missing has no route on the server, which answers 404 rest_no_route; the count of
        // four below expects that failure to leave the earlier dashboard stored.
        asyncDashboardErrorCoroutine(viewModel, "app/missing")
        assertEquals(4, ApiData.instance!!.loadDashboardData(app)!!.size)
    }
}
