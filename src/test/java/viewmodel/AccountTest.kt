/*
 * Checks the account view models and continuations against the stub server: login, registration,
 * cookies, profile, passwords, billing, shipping and payments. View model calls that resume on the
 * main looper are read through awaitValue or recorded observers. Continuations are invoked
 * directly inside runBlocking and return or throw the parsed response.
 */
package viewmodel

import androidx.lifecycle.LiveData
import api.ApiUrls
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.shipping.ShippingMethodModel
import app.symenex.android.network.models.userProfile.UserProfileData
import com.google.gson.JsonElement
import kotlinx.coroutines.runBlocking
import l6.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import retrofit2.HttpException
import testsupport.awaitValue
import testsupport.builderService
import testsupport.shopService
import testsupport.startStub

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val stub = startStub()

    @After
    fun stop() = stub.stop()

    /** Every value a LiveData takes, in order. */
    private fun <T> LiveData<T>.recorded() = mutableListOf<T>().also { values -> observeForever { values += it } }

    @Test
    fun logsInRegistersAndFetchesCookiesAndProfile() {
        val viewModel = LoginViewModel(LoginRepository(shopService()))
        // awaitValue idles the main looper until the viewModelScope call has posted its result.
        viewModel.performLogin("ada@example.com", hashMapOf("password" to "secret7"))
        assertEquals("Ada", (awaitValue(viewModel.loginLiveData) as ApiResult.ApiResultSuccess).data.first_name)
        viewModel.registerUser("grace@example.com", "pw", "555")
        assertEquals("grace@example.com", (awaitValue(viewModel.registerLiveData) as ApiResult.ApiResultSuccess).data.email)
        // Observers are attached before the calls so that every value is caught, including the
        // later reset to null.
        val cookies = viewModel.userAuthCookiesLiveData.recorded()
        val profiles = viewModel.userProfileLiveData.recorded()
        viewModel.getUserAuthCookies("ada@example.com", "secret7")
        viewModel.getUserProfile("ada@example.com", "wrong")
        // Polls up to 100 times, idling the looper until both lists hold two values; the
        // assertions below fail if they never do.
        repeat(100) { if (cookies.size < 2 || profiles.size < 2) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("logged_in=token-7", ((cookies[0] as ApiResult.ApiResultSuccess<JsonElement>).data.asJsonObject["cookie"].asString))
        // A wrong password must produce an ApiResultError carrying 401.
        assertEquals(401, (profiles[0] as ApiResult.ApiResultError).errorCode)
        // Both LiveData end at null, so each delivers its result once and is then cleared.
        assertNull(cookies.last())
        assertNull(profiles.last())
    }

    @Test
    fun passwordsProfileAddressesShippingAndPayments() = runBlocking {
        val shop = shopService()
        assertEquals(true, (ForgotPasswordContinuation(ForgotPasswordRepository(shop), "", "ada@example.com")() as JsonElement).asJsonObject["sent"].asBoolean)
        // A failing continuation throws HttpException; runCatching keeps it so the 404 code can be
        // read.
        assertEquals(404, runCatching { ForgotPasswordContinuation(ForgotPasswordRepository(shop), "", "nobody@example.com")() }.exceptionOrNull().let { (it as HttpException).code() })
        ChangePasswordContinuation(ProfileRepository(shop), "token-7", "7", hashMapOf("old_password" to "secret7", "new_password" to "n3w"))()
        // The second change request, with a different new password, must be refused with 400.
        assertEquals(400, runCatching { ChangePasswordContinuation(ProfileRepository(shop), "token-7", "7", hashMapOf("old_password" to "secret7", "new_password" to "x"))() }.exceptionOrNull().let { (it as HttpException).code() })

        val profile = ProfileViewModel(ProfileRepository(shop))
        // The fetch completes inside the call, so countryData already holds three countries when
        // read.
        CountryDataFetch(profile, ApiUrls.wpApiBase + "/data/countries")()
        assertEquals(3, (profile.countryData.value as ApiResult.ApiResultSuccess).data.size)
        val profiles = profile.userProfile.recorded()
        ProfileUserProfileFetch(profile, "7", ApiUrls.wpApiBase + "/customers/7")()
        assertEquals("Lovelace", (profiles[0] as ApiResult.ApiResultSuccess).data.last_name)
        // As with the login LiveData, the profile is delivered once and then cleared to null.
        assertNull(profile.userProfile.value)

        val billed = UpdateBillingDetailsContinuation(BillingRepository(shop), "token-7", "7", hashMapOf("city" to "Leeds"))() as UserProfileData
        assertEquals("Leeds", billed.billing?.city)
        // Shipping goes through the builder service, unlike the other account calls, which use the
        // shop service.
        val shipped = updateShippingDetails(ShippingRepository(builderService()), ApiUrls.wpApiBase + "/customers/shipping", "token-7", hashMapOf("city" to "York"))
        assertEquals("York", shipped.shipping?.city)
        assertEquals(2, (GetPaymentMethodsContinuation(PaymentsRepository(shop), "token-7")() as JsonElement).asJsonArray.size())

        val shipping = ShippingViewModel(ShippingRepository(builderService()))
        shipping.saveShippingMethod("5001", ShippingMethodModel("flat_rate"))
        assertEquals(listOf("flat_rate", "free_shipping"), (awaitValue(shipping.shippingMethods) as ApiResult.ApiResultSuccess).data.map { it.id })
        // Clearing the value makes awaitValue wait for the new answer instead of returning the
        // earlier method list.
        shipping.shippingMethods.value = null
        // An unknown method id must be rejected with 400.
        shipping.saveShippingMethod("5001", ShippingMethodModel("pigeon"))
        assertEquals(400, (awaitValue(shipping.shippingMethods) as ApiResult.ApiResultError).errorCode)
    }
}
