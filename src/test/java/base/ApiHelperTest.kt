/*
 * Checks how ApiHelper.safeApiCall maps outcomes to ApiResult, using the stub for a real HTTP
 * error, and checks MenuRepository's request headers.
 */
package base

import app.symenex.android.network.ApiResult
import config.AppConfig
import kotlinx.coroutines.runBlocking
import l6.MenuRepository
import l6.MenuRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.builderService
import testsupport.startStub
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class ApiHelperTest {
    private val stub = startStub()

    @After
    fun stop() = stub.stop()

    @Test
    fun httpErrorBodyBecomesAnErrorWithItsCodeAndBody() = runBlocking {
        // The stub answers this menu request with 404 and a body whose code and data.status are
        // read into errorBody instead of being thrown.
        val result = ApiHelper.safeApiCall(MenuRequest(MenuRepository(builderService()), "en", "nowhere", true))
        result as ApiResult.ApiResultError
        assertFalse(result.networkError)
        assertEquals(404, result.errorCode)
        assertEquals("menu_not_found", result.errorBody?.code)
        assertEquals(404, result.errorBody?.data?.status)
    }

    @Test
    fun timeoutIsANetworkErrorAndAnythingElseAPlainOne() = runBlocking {
        // SocketTimeoutException sets networkError and IllegalStateException gives a plain error,
        // and neither carries a code or body.
        assertEquals(ApiResult.ApiResultError(true, null, null), ApiHelper.safeApiCall<Int> { throw SocketTimeoutException() })
        assertEquals(ApiResult.ApiResultError(false, null, null), ApiHelper.safeApiCall<Int> { throw IllegalStateException() })
        assertEquals(ApiResult.ApiResultSuccess(3), ApiHelper.safeApiCall { 3 })
    }

    @Test
    fun headersLeaveOutEmptyValuesAndSendTheTokenAsGiven() {
        // AppConfig.AmsClientSecret is read when headers are built, so the value set here shows up
        // in the AmsClientSecret header.
        AppConfig.AmsClientSecret = "s3"
        val helper = MenuRepository(builderService())
        val plain = helper.buildHeaders()
        assertEquals("application/json", plain["Accept"])
        assertEquals("demo-client", plain["AmsClientID"])
        assertEquals("s3", plain["AmsClientSecret"])
        // With no token or client id given, Authorization, client_id and X-App-Demo-Token are left
        // out rather than sent empty.
        assertFalse(plain.containsKey("Authorization") || plain.containsKey("client_id") || plain.containsKey("X-App-Demo-Token"))
        val full = helper.buildHeaders("Bearer t", "7")
        // The token goes into Authorization exactly as given.
        assertEquals("Bearer t", full["Authorization"])
        assertEquals("7", full["client_id"])
    }
}
