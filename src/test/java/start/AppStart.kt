package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.symenex.android.ui.activities.HomeActivity
import app.symenex.android.ui.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.idleUntil
import testsupport.startStub
import testsupport.texts
import java.io.File

/**
 * The README's start command: starts the API stand-in on the shipped data, launches MainActivity,
 * follows it to the home screen, prints the texts on screen and saves target/app-start.png.
 * Not part of the test run (the pom leaves it out); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val stub = startStub()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val screen: View = home.window.decorView
        println("On screen:\n" + texts(screen).joinToString("\n"))
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/app-start.png")
        stub.stop()
    }
}
