/*
 * Checks CartViewModel against the stub server: country states, reward points, and cart
 * verification that keeps only known products. Also checks CartSharedViewModel's quantity, loader
 * and error state, built from cart lines stored in ApiData.
 */
package viewmodel

import app.symenex.android.network.ApiData
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.cart.CartProductItem
import app.symenex.android.network.models.cart.VerifyCartItems
import kotlinx.coroutines.runBlocking
import l6.CartRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.awaitValue
import testsupport.shopService
import testsupport.startStub

@RunWith(RobolectricTestRunner::class)
class CartTest {
    private val stub = startStub()

    @After
    fun stop() = stub.stop()

    @Test
    fun loadsCountryPointsAndVerifiesTheCart() = runBlocking {
        val viewModel = CartViewModel(CartRepository(shopService()))
        viewModel.getCountryData("US")
        assertEquals(listOf("California", "New York", "Texas"), (viewModel.countriesLiveData.value as ApiResult.ApiResultSuccess).data.single().states.map { it.name })
        viewModel.getPointsAndRewards("7")
        assertEquals("12.50", (viewModel.rewardsLiveData.value as ApiResult.ApiResultSuccess).data.points_value)
        // Product 999 is not in the shop, so verification must keep only 101 and 103; the total of
        // 172.00 covers those lines.
        val lines = listOf(CartProductItem(101, "2"), CartProductItem(103, "1", variationId = "303"), CartProductItem(999, "1"))
        viewModel.verifyCartItems(VerifyCartItems(lines), "5001")
        val verified = (viewModel.verifiedCartLiveData.value as ApiResult.ApiResultSuccess).data
        assertEquals(listOf(101, 103), verified.line_items.map { it.id })
        assertEquals("172.00", verified.total)
    }

    @Test
    fun sharedCartCountsItemQuantities() {
        val context = RuntimeEnvironment.getApplication()
        // A fresh ApiData singleton, so only the two lines saved here are counted.
        ApiData.instance = ApiData()
        ApiData.instance!!.saveCartProducts(context, listOf(CartProductItem(101, "2"), CartProductItem(102, "3")))
        val shared = CartSharedViewModel()
        shared.setCartQuantity(context)
        // Quantities are strings; they are summed as 2 + 3 = 5.
        assertEquals(5, awaitValue(shared.quantity))
        shared.showLoader()
        // showError pairs true with the message; loading stays true from showLoader.
        shared.showError("Out of stock")
        assertEquals(true, shared.loading.value)
        assertEquals(Pair(true, "Out of stock"), shared.errorMessage.value)
    }
}
