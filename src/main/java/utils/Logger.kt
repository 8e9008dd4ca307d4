/*
 * Writes messages to Android's log at debug level under the caller's tag.
 */
package utils

import android.util.Log

/** The app's log. */
object Logger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
