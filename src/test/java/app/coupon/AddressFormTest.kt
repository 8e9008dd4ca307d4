/*
 * This Robolectric test covers the address form (FormContext) opened in checkout mode. It seeds a
 * saved address, signs in and checks that the fields show that address. It then picks a country
 * and a state through the Compose dropdowns, whose menus open as separate windows. Pressing
 * Continue must leave the form, keep the new values in ApiData and write the state into customer
 * 7's billing in the stub data. A swapped recomposer factory cancels endless frame loops so
 * idleUntil can finish, and stop restores the earlier factory before stopping the stub.
 */
package app.coupon

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import app.symenex.android.R
import app.symenex.android.network.ApiData
import app.symenex.android.ui.activities.HomeActivity
import kotlinx.coroutines.CancellationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import testsupport.clickText
import testsupport.composeRoot
import testsupport.idleUntil
import testsupport.semantics
import testsupport.startStub
import testsupport.storeAppData
import testsupport.texts

@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class AddressFormTest {
    private val stub = startStub().also { storeAppData() }

    /** A popup polls its place on screen forever; as in Compose's own tests, such endless frame loops stop. */
    private val recomposers = WindowRecomposerPolicy.getAndSetFactory(object : WindowRecomposerFactory {
        override fun createRecomposer(windowRootView: View) = windowRootView.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
            // Throwing CancellationException ends any infinite-animation block at once, so it
            // never runs frame after frame.
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
        })
    })
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @After
    fun stop() {
        // Puts back the factory that getAndSetFactory returned. The policy object is process-wide,
        // so the test's factory would otherwise stay in place for later tests.
        WindowRecomposerPolicy.setFactory(recomposers)
        stub.stop()
    }

    /** The windows on screen; a dropdown's menu is the last one. */
    private fun windows() = ReflectionHelpers.getField<List<View>>(
        ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews")

    /** Opens the dropdown field whose invisible overlay is the index-th one on the form. */
    private fun openDropdown(form: View, index: Int) {
        // A node counts as content if it or any descendant has text or accepts SetText. Clickable
        // nodes without content are the overlays that open the dropdowns.
        fun hasContent(node: SemanticsNode): Boolean = SemanticsProperties.Text in node.config ||
            SemanticsActions.SetText in node.config || node.children.any { hasContent(it) }
        // Overlays are counted in semantics order; in this form index 0 opens the country list and
        // index 1 the state list.
        semantics(composeRoot(form)).filter { SemanticsActions.OnClick in it.config && !hasContent(it) }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
        // A second window means the menu popup is showing.
        idleUntil { windows().size > 1 }
    }

    @Test
    fun formSeededFromTheSavedAddressOffersTheChosenCountrysStatesAndContinueSavesTheAddress() {
        // Saves an address before sign-in, so the form has a first name, city and state to seed
        // from.
        ApiData.instance!!.saveAddress(home, mapOf("first_name" to "Ada", "city" to "Leeds", "state" to "Kent"))
        testsupport.signIn(home, "ada@example.com", "secret7")
        // Opens the form with both update_profile_in_checkout and radio_default_selection set to
        // true.
        home.replaceFragment(FormContext().apply { arguments = bundleOf("update_profile_in_checkout" to true, "radio_default_selection" to true) }, true)
        // The view is looked up again on each call. Until the view exists, requireView throws, and
        // the next wait absorbs that with runCatching.
        val form = { home.supportFragmentManager.findFragmentById(R.id.home_container)!!.requireView() }
        idleUntil { runCatching { "Ada" in texts(form()) }.getOrDefault(false) }
        assertTrue(listOf("Leeds", "Kent", home.getString(R.string.addressLine1)).all { it in texts(form()) })
        // Focuses the city field, found by its editable text, so the root can open an input
        // connection for it.
        semantics(composeRoot(form())).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Leeds" }
            .config[SemanticsActions.RequestFocus].action!!.invoke()
        // onCreateInputConnection fills the EditorInfo and returns null until the focus request
        // has taken effect, which is why the code waits.
        val keyboard = EditorInfo().also { idleUntil { (composeRoot(form()) as View).onCreateInputConnection(it) != null } }
        // Only the class bits of inputType are compared, and the city field must ask for a plain
        // text keyboard.
        assertEquals(InputType.TYPE_CLASS_TEXT, keyboard.inputType and InputType.TYPE_MASK_CLASS)

        openDropdown(form(), 0)
        clickText(windows().last(), "United States")
        // Choosing a new country must close the menu and clear the state, so Kent, seeded before,
        // must disappear.
        idleUntil { windows().size == 1 && "United States" in texts(form()) && "Kent" !in texts(form()) }
        openDropdown(form(), 1)
        // The state menu must list exactly the chosen country's states, in this order.
        assertEquals(listOf("California", "New York", "Texas"), texts(windows().last()))
        clickText(windows().last(), "Texas")
        idleUntil { windows().size == 1 && "Texas" in texts(form()) }

        clickText(form(), home.getString(R.string.continue_))
        idleUntil { home.supportFragmentManager.findFragmentById(R.id.home_container) !is FormContext }
        val saved = ApiData.instance!!.FetchSAved(home)
        assertEquals(listOf("Ada", "Leeds", "United States", "Texas"), listOf("first_name", "city", "country_name", "state").map { saved[it] })
        // The stub's customers array receives the saved billing address; customer 7 is the account
        // signed in above.
        val billing = stub.data["customers"].asJsonArray.first { it.asJsonObject["id"].asInt == 7 }.asJsonObject["billing"].asJsonObject
        assertEquals("Texas", billing["state"].asString)
    }
}
