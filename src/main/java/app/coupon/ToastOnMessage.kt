/*
 * Shows each message as a short toast in the checkout fragment's context.
 */
package app.coupon

import android.widget.Toast

internal class ToastOnMessage(
    private val fragment: CheckoutFragment
) : (String) -> Unit {

    override fun invoke(message: String) {

        // requireContext throws when the fragment is detached, so a message that arrives then is
        // dropped without a toast.
        if (fragment.isAdded) {

            Toast.makeText(
                fragment.requireContext(),
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
