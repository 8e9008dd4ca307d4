/*
 * Checks toasts and overlay text on HomeActivity and AnimationActivity, using idleUntil to let
 * main-looper work run until the toast or text appears.
 */
package app.symenex.android.ui.activities

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.clickText
import testsupport.idleUntil
import testsupport.texts

@RunWith(RobolectricTestRunner::class)
class ActivitiesToastTest {
    @Test
    fun homeActivityToastsMessagesAndErrors() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.showMessage("Saved")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Saved" }
        home.showError("Failed")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Failed" }
    }

    @Test
    fun animationActivityShowsAndHidesItsOverlay() {
        val activity = Robolectric.buildActivity(AnimationActivity::class.java).setup().get()
        val root = activity.window.decorView
        // Waits until the content shows "Symenex", at which point the overlay's message is not
        // there yet.
        idleUntil { texts(root).contains("Symenex") }
        assertFalse(texts(root).contains("Overlay shown"))
        clickText(root, "Overlay")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Overlay shown" }
        assertTrue(activity.overlayShown)
        // While the overlay is up, "Overlay" appears twice on screen, and after the second click
        // it drops back to one.
        idleUntil { texts(root).count { it == "Overlay" } == 2 }
        clickText(root, "Overlay")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Overlay hidden" }
        idleUntil { texts(root).count { it == "Overlay" } == 1 }
    }
}
