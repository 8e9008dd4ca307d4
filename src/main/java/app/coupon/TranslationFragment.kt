package app.coupon

import androidx.fragment.app.Fragment
import utils.TextTranslator

/** A screen that shows its messages in the app's language. */
open class TranslationFragment : Fragment() {
    fun showTranslated(message: String) = TextTranslator.translate(message, ShowTranslationToast(this))
}
