/*
 * One-argument callback that shows each error message it receives as a short Toast, using
 * HomeActivity as the context.
 */
package app.symenex.android.ui.activities

import android.widget.Toast
import kotlin.jvm.internal.Lambda

class HomeErrorToastLambda(
    val activity: HomeActivity,
) : Lambda<Unit>(1), (String) -> Unit {
    override operator fun invoke(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
