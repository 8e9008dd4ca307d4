/*
 * Shows the app's name and a button that flips overlayShown and shows a translated message.
 * setContent first draws the main content, then, under a key on the flag, one of two overlay
 * lambdas. Both screens are drawn by composer-taking methods wrapped in drawWith.
 */
package app.symenex.android.ui.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.symenex.android.R
import utils.TextTranslator
import utils.drawWith

/**
 * A screen with the app's name and an overlay that a button shows and hides. Its content is drawn
 * through composer-taking functions, which the Animation*Lambda classes call.
 */
class AnimationActivity : ComponentActivity() {
    /**
     * Compose state: writing it recomposes setContent and switches the keyed overlay branch.
     */
    var overlayShown by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Called with the current composer and a changed mask of 0.
            AnimationContentLambda(this)(currentComposer, 0)
            // Keying on the flag gives each branch its own group, so flipping it replaces the
            // overlay instead of reusing the old one's state.
            key(overlayShown) {
                if (overlayShown) AnimationOverlayShownLambda(this)(currentComposer, 0)
                else AnimationOverlayHiddenLambda(this)(currentComposer, 0)
            }
        }
    }

    fun animationContent(composer: Composer, changed: Int) = drawWith(composer, changed) {
        Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(getString(R.string.app_name))
            // The flag flips first, so the message names the new state: false becomes true and
            // "Overlay shown" is translated.
            Button(onClick = {
                overlayShown = !overlayShown
                TextTranslator.translate(if (overlayShown) "Overlay shown" else "Overlay hidden", AnimationToastLambda(this@AnimationActivity))
            }) { Text("Overlay") }
        }
    }

    fun overlayContent(visible: Boolean, composer: Composer, changed: Int, default: Int) = drawWith(composer, changed) {
        // When visible is false, nothing is drawn.
        if (visible) {
            // A full-screen black layer at alpha 0x99 of 0xFF, so the content shows through.
            Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
                Text("Overlay", color = Color.White)
            }
        }
    }
}
