/*
 * Checks MyAppsRepository against the stub server: a search returns the client's matching apps,
 * and logout answers by client ID. Each test instance starts its own stub, and @After stops it.
 */
package l6

import config.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.builderService
import testsupport.startStub

@RunWith(RobolectricTestRunner::class)
class MyAppsTest {
    private val stub = startStub()

    @After
    fun stop() = stub.stop()

    @Test
    fun fetchesTheClientsAppsAndLogsOut() = runBlocking {
        val repository = MyAppsRepository(builderService())
        val apps = fetchApps(repository, hashMapOf("page" to 1, "limit" to 20, "search_field" to "Shop 2"))
        assertEquals(200, apps.code)
        assertEquals(listOf("Shop 2", "Shop 20", "Shop 21", "Shop 22"), apps.data.map { it.app_name })
        assertEquals(200, logout(repository).asJsonObject["code"].asInt)
        // After a successful logout, an unknown client ID must turn the same call into 401.
        // startStub sets the ID back to the demo client for the next test.
        AppConfig.AmsClientID = "unknown"
        assertEquals(401, logout(repository).asJsonObject["code"].asInt)
    }
}
