/*
 * This Robolectric test covers the custom checkout fields on CheckoutFragment. Each Continue press
 * must toast the first unfilled field, typed input must stay in place, and the option search must
 * narrow the options. Once every field is filled, Continue toasts that the details are saved and
 * moves on to AddressFragment.
 */
package app.coupon

import android.widget.EditText
import app.symenex.android.R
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
import testsupport.startStub
import testsupport.storeAppData
import testsupport.texts
import testsupport.viewWithText

@RunWith(RobolectricTestRunner::class)
class CheckoutFieldsTest {
    private val stub = startStub().also { storeAppData() }

    @After
    fun stop() = stub.stop()

    @Test
    fun customFieldsKeepTypedInputAndTheOptionSearchFiltersTheOptions() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.replaceFragment(CheckoutFragment(), true)
        idleUntil { home.supportFragmentManager.findFragmentById(R.id.home_container) is CheckoutFragment }
        val page = home.supportFragmentManager.findFragmentById(R.id.home_container)!!.requireView()
        idleUntil { texts(page).contains("Delivery slot") }
        // Taps Continue and waits for the given toast, so each call checks the next validation
        // step in order.
        fun proceed(expected: String) {
            viewWithText(page, "Continue").performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == expected }
        }
        proceed("Please fill in Gift note")
        // Fills the first EditText, the Gift note field, so the next press complains about
        // Delivery slot instead.
        descendants(page).filterIsInstance<EditText>().first().setText("Wrap it")
        proceed("Please fill in Delivery slot")
        // The search box, found by its hint, filters by substring: "ening" keeps Evening and drops
        // Morning and Afternoon.
        descendants(page).filterIsInstance<EditText>().first { it.hint == "Search" }.setText("ening")
        idleUntil { runCatching { viewWithText(page, "Evening") }.isSuccess }
        assertEquals(listOf("Evening"), texts(page).filter { it in setOf("Morning", "Afternoon", "Evening") })
        viewWithText(page, "Evening").performClick()
        proceed("Checkout details saved")
        idleUntil { home.supportFragmentManager.findFragmentById(R.id.home_container) is AddressFragment }
    }
}
