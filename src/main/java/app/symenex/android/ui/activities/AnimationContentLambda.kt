/*
 * Wraps AnimationActivity.animationContent as a two-argument composable; when the masked change
 * bits equal 2 and the composer is skipping, it skips the group instead.
 */
package app.symenex.android.ui.activities

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class AnimationContentLambda(
    val activity: AnimationActivity,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x000B) != 2 || !composer.skipping) {
            activity.animationContent(composer, 8)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
