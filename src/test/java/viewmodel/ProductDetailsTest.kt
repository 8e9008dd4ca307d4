/*
 * Runs the product details view model against the local API server that startStub() brings up. One
 * test loads a product, its points, reviews, variations, related products, the user's profile and
 * a new order. The other checks that a repeated wish-list add and an unpaid purchase come back as
 * errors. Each result is read back from the matching live data field of the view model.
 */
package viewmodel

import api.ApiUrls
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.iap.IAPModel
import app.symenex.android.network.models.wishlist.AddWishList
import kotlinx.coroutines.runBlocking
import l6.ProductDetailsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitValue
import testsupport.shopService
import testsupport.startStub

@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {
    /**
     * JUnit builds a new instance for each test, so each test calls startStub() anew and gets its
     * own view model, and stop() shuts that server down afterwards.
     */
    private val stub = startStub()
    private val viewModel = ProductDetailsViewModel(ProductDetailsRepository(shopService()))

    @After
    fun stop() = stub.stop()

    /**
     * Casting to the success case means an error or null result fails the test with a cast
     * exception rather than an assertion message.
     */
    private fun <T> data(result: ApiResult<T>?) = (result as ApiResult.ApiResultSuccess<T>).data

    @Test
    fun loadsAProductWithEverythingAroundIt() = runBlocking {
        viewModel.getProductDetails("103")
        assertEquals("Denim Jacket", data(viewModel.productDetailsLiveData.value).name)
        viewModel.getPointsAndRewards("101")
        assertEquals(39, data(viewModel.productPointsLiveData.value).points_balance)
        viewModel.getProductReviews("102", hashMapOf("per_page" to 10))
        assertEquals(2, data(viewModel.productReviewsLiveData.value).size)
        viewModel.getProductVariations("103")
        assertEquals(listOf("89.00", "89.00", "94.00"), data(awaitValue(viewModel.productVariationsLiveData)).map { it.price })
        viewModel.getRelatedProducts("103")
        assertEquals(listOf(101, 106, 107), data(awaitValue(viewModel.relatedProductsLiveData)).map { it.id })
        viewModel.getUserProfile("7", "token-7")
        assertEquals("ada@example.com", data(awaitValue(viewModel.userProfileLiveData)).email)
        // The server prices each line item as price times quantity and formats the sum to two
        // places, so item 303 at quantity 1 must come back as 94.00.
        ProductCreateOrder(viewModel, ApiUrls.wpApiBase + "/orders", hashMapOf("line_items" to listOf(mapOf("product_id" to 303, "quantity" to 1))), "7")()
        assertEquals("94.00", data(viewModel.orderLiveData.value).total)
    }

    @Test
    fun wishListAndPurchaseAnswerTheirRefusals() = runBlocking {
        val answers = mutableListOf<Boolean>()
        // The first add finds product 103 absent from customer 7's list and succeeds. The second
        // finds it present and gets a 409, so the callback sees true then false, and
        // wishListResult keeps that error.
        wishListCoroutine(viewModel, "token-7", AddWishList(103, "7"), "wishlist") { answers += it }
        wishListCoroutine(viewModel, "token-7", AddWishList(103, "7"), "wishlist") { answers += it }
        assertEquals(listOf(true, false), answers)
        assertEquals(409, (viewModel.wishListResult.value as ApiResult.ApiResultError).errorCode)
        // No purchase was marked paid on the server in this test, so verification comes back as a
        // 402 error whose code is purchase_not_verified.
        verifyIapCoroutine(viewModel, "GB", IAPModel("gold", "unpaid"))
        assertEquals("purchase_not_verified", (viewModel.iapResult.value as ApiResult.ApiResultError).errorBody?.code)
    }
}
