/*
 * Writes each received string into the given TextView as its text.
 */
package app.coupon

import android.widget.TextView

class TextViewSetter(
    private val textView: TextView
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        val translation = value
        textView.setText(translation)
    }
}
