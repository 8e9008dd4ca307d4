package app.coupon

import android.widget.TextView

/** Sets [TextView.setText] when invoked with a single string argument. */
class TextSetter(private val textView: TextView) : (String) -> Unit {
    /**
     * Replaces the whole text on every call.
     */
    override fun invoke(string: String) {
        textView.text = string
    }
}
