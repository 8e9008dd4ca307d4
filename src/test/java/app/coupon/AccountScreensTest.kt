/*
 * These Robolectric tests cover sign-in and the orders list. Each test starts the stub, stores app
 * data and builds HomeActivity before it runs. A wrong password must toast the API's message and
 * leave no customer id in ApiData. The right password must store id 7 and set the isLoggedIn flag.
 * The orders test signs in, opens My orders, waits for the full list and taps a line to reach that
 * product's detail screen.
 */
package app.coupon

import androidx.recyclerview.widget.RecyclerView
import app.symenex.android.R
import app.symenex.android.network.ApiData
import app.symenex.android.ui.activities.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.descendants
import testsupport.idleUntil
import testsupport.signIn
import testsupport.startStub
import testsupport.storeAppData
import testsupport.viewWithText

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * storeAppData runs inside also, right after the stub starts. Property initializers run in
     * order, so it happens before home is built on the next line.
     */
    private val stub = startStub().also { storeAppData() }
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @After
    fun stop() = stub.stop()

    private fun screen() = home.supportFragmentManager.findFragmentById(R.id.home_container)!!

    @Test
    fun wrongPasswordShowsTheApiMessageAndTheRightOneKeepsTheCustomer() {
        signIn(home, "ada@example.com", "wrong")
        assertEquals("The email or password is not right.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, ApiData.instance!!.getCustomerId(home))
        signIn(home, "ada@example.com", "secret7")
        idleUntil { screen() is HomeFragment }
        assertEquals("7", ApiData.instance!!.getCustomerId(home))
        assertEquals(true, home.getSharedPreferences("CMS_SHARED_PREFERENCES", 0).getBoolean("isLoggedIn", false))
    }

    @Test
    fun ordersLoadPageByPageAndALineOpensItsProduct() {
        signIn(home, "ada@example.com", "secret7")
        viewWithText(screen().requireView(), home.getString(R.string.my_orders)).performClick()
        // Waits until the screen is MyOrdersFragment and its first RecyclerView holds 21 items,
        // the count the orders list must reach.
        idleUntil { screen() is MyOrdersFragment && descendants(screen().requireView()).filterIsInstance<RecyclerView>().firstOrNull()?.adapter?.itemCount == 21 }
        viewWithText(screen().requireView(), "2 × Cotton Tee").performClick()
        idleUntil { screen() is ProductDetailFragment }
        // The tapped line must open product 102.
        assertEquals(102, (screen() as ProductDetailFragment).getViewModel().getProduct().id)
    }
}
