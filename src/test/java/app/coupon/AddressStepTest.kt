/*
 * These Robolectric tests cover the address step (AddressFragment). The helper addressStep signs
 * in, opens the fragment with the from_cart_screen flag and waits for its Continue button. One
 * test checks that an incomplete address toasts the first missing field, and that a complete one
 * moves on to CheckoutStepFragment with the default flag kept in the view model. The other test
 * checks that the default toggle flips and that Edit address opens FormContext with the checkout
 * flags.
 */
package app.coupon

import app.symenex.android.R
import app.symenex.android.ui.activities.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.idleUntil
import testsupport.signIn
import testsupport.startStub
import testsupport.storeAppData
import testsupport.viewWithText

@RunWith(RobolectricTestRunner::class)
class AddressStepTest {
    private val stub = startStub().also { storeAppData() }
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @After
    fun stop() = stub.stop()

    private fun screen() = home.supportFragmentManager.findFragmentById(R.id.home_container)!!

    private fun addressStep(email: String, password: String, fromCart: Boolean = false): AddressFragment {
        signIn(home, email, password)
        home.replaceFragment(AddressFragment().apply { arguments = androidx.core.os.bundleOf("from_cart_screen" to fromCart) }, true)
        // runCatching absorbs the lookup failing while the view or its Continue button is not
        // built yet.
        idleUntil { screen() is AddressFragment && runCatching { viewWithText(screen().requireView(), "Continue") }.isSuccess }
        return screen() as AddressFragment
    }

    @Test
    fun missingFieldIsToastedAndACompleteAddressOpensTheCheckoutStepWithTheDefaultFlag() {
        // With this account, Continue must stop at the first name, which is toasted using that
        // field's label.
        viewWithText(addressStep("alan@example.com", "secret8").requireView(), "Continue").performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.first_name) }
        // Signing in again as ada opens a fresh AddressFragment, so step is a new instance, not
        // the one above.
        val step = addressStep("ada@example.com", "secret7")
        viewWithText(step.requireView(), "Set as default address").performClick()
        viewWithText(step.requireView(), "Continue").performClick()
        idleUntil { screen() is CheckoutStepFragment }
        // The flag tapped on the step must reach the shared country view model.
        assertEquals(true, step.countryViewModel.isDefaultAddress.value)
    }

    @Test
    fun defaultToggleFlipsAndEditOpensTheSheetWithTheCheckoutFlags() {
        val step = addressStep("ada@example.com", "secret7", fromCart = true)
        viewWithText(step.requireView(), "Set as default address").performClick()
        assertTrue(step.radioDefaultSelection)
        // Three taps in all turn the flag on, off and on again, so radio_default_selection is
        // passed on as true.
        viewWithText(step.requireView(), "Set as default address").performClick()
        viewWithText(step.requireView(), "Set as default address").performClick()
        viewWithText(step.requireView(), "Edit address").performClick()
        idleUntil { screen() is FormContext }
        val flags = screen().requireArguments()
        // from_cart_screen echoes the step's own argument, update_profile_in_checkout is false,
        // and is_edit_address marks the edit path.
        assertEquals(listOf(true, false, true, true), listOf("from_cart_screen", "update_profile_in_checkout", "radio_default_selection", "is_edit_address").map { flags.getBoolean(it) })
    }
}
