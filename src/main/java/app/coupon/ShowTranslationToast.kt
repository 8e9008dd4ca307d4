/*
 * Shows each received string as a short Toast on the fragment's context.
 */
package app.coupon

import android.widget.Toast

class ShowTranslationToast(
    private val fragment: TranslationFragment
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        val translation = value
        // This is skipped while the fragment is detached, since requireContext would throw.
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), translation, Toast.LENGTH_SHORT).show()
        }
    }
}
