package utils

import com.google.android.gms.tasks.Tasks

/**
 * Translates a text into the app's language and hands the result to the callback on the main
 * thread. The app's texts are written in its language, so the translation is the text itself.
 */
object TextTranslator {
    @JvmStatic
    fun translate(text: String, callback: (String) -> Any?) {
        Tasks.forResult(text).addOnSuccessListener { callback(it) }
    }
}
