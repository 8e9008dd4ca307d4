package app.coupon

import android.text.TextUtils

/** Stores the new text only when it consists of digits. */
class DigitsOnlyValueSetter(private val state: androidx.compose.runtime.MutableState<String>) : Function1<String, Unit> {
    /**
     * Input with any non-digit is dropped and the previous value stays; empty input passes, so
     * clearing works.
     */
    override operator fun invoke(string: String) {
        if (TextUtils.isDigitsOnly(string)) {
            state.value = string
        }
    }
}
