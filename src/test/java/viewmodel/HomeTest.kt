/*
 * Checks HomeViewModel against the stub server: the dashboard, the profile by customer, order
 * creation, wish-list add and remove, and purchase verification. One view model per test instance
 * is shared by that test's calls, so later assertions see state left by earlier calls in the same
 * test.
 */
package viewmodel

import api.ApiUrls
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.iap.IAPModel
import app.symenex.android.network.models.order.CreateOrderResponse
import app.symenex.android.network.models.wishlist.AddWishList
import base.ApiHelper
import kotlinx.coroutines.runBlocking
import l6.CreateOrderContinuation
import l6.HomeRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.shopService
import testsupport.startStub

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val stub = startStub()
    private val viewModel = HomeViewModel(HomeRepository(shopService()))

    @After
    fun stop() = stub.stop()

    @Test
    fun loadsDashboardProfileAndOrders() = runBlocking {
        AsyncDashboardFetch(viewModel, ApiUrls.adminApiBase + "app/dashboard")()
        assertEquals(4, (viewModel.dashboardLiveData.value as ApiResult.ApiResultSuccess).data.size)
        HomeUserProfileFetch(viewModel, "7", ApiUrls.wpApiBase + "/customers/7")()
        assertEquals("Ada", (viewModel.userProfileLiveData.value as ApiResult.ApiResultSuccess).data.first_name)
        // Customer 8 asking for customer 7's profile must be refused with 401.
        HomeUserProfileFetch(viewModel, "8", ApiUrls.wpApiBase + "/customers/7")()
        assertEquals(401, (viewModel.userProfileLiveData.value as ApiResult.ApiResultError).errorCode)
        // safeApiCall wraps the continuation's result or failure as an ApiResult; two of product
        // 102 must total 38.00.
        val order = ApiHelper.safeApiCall { CreateOrderContinuation(viewModel.homeRepository, "token-8", "8", hashMapOf("line_items" to listOf(mapOf("product_id" to 102, "quantity" to 2))))() }
        assertEquals("38.00", ((order as ApiResult.ApiResultSuccess).data as CreateOrderResponse).total)
    }

    @Test
    fun wishListAddCountsAConflictAsAlreadyThereAndRemoveReportsIt() = runBlocking {
        val answers = mutableListOf<Boolean>()
        viewModel.wishList("7", AddWishList(102, "7"), "Cotton Tee") { answers += it }
        // Adding the same item twice gives 409 in the error body, yet the callback still receives
        // true, as the answers below show.
        viewModel.wishList("7", AddWishList(102, "7"), "Cotton Tee") { answers += it }
        assertEquals(409, (viewModel.wishListLiveData.value as ApiResult.ApiResultError).errorBody?.data?.status)
        HomeRemoveFromWishList(viewModel, "101", AddWishList(101, "7"), "7") { answers += it }()
        assertEquals(listOf("102"), (viewModel.wishListIds.value as ApiResult.ApiResultSuccess).data)
        // Once 101 is gone, a second removal reports false.
        HomeRemoveFromWishList(viewModel, "101", AddWishList(101, "7"), "7") { answers += it }()
        assertEquals(listOf(true, true, true, false), answers)
    }

    @Test
    fun purchaseIsVerifiedOnlyOnceTheStoreHasThePayment() = runBlocking {
        viewModel.verifyIAPPurchase("token-7", IAPModel("gold", "purchase-1"))
        assertEquals(402, (viewModel.iapVerifyLiveData.value as ApiResult.ApiResultError).errorCode)
        // Until the stub marks the purchase paid, verification fails with 402; after that the same
        // call succeeds.
        stub.markPaid("purchase-1")
        viewModel.verifyIAPPurchase("token-7", IAPModel("gold", "purchase-1"))
        assertTrue(viewModel.iapVerifyLiveData.value is ApiResult.ApiResultSuccess)
    }
}
