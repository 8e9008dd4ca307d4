/*
 * Builds a FormContext sheet whose arguments carry three checkout flags copied from
 * AddressFragment plus an edit flag, then hands it to the fragment's openFragment.
 */
package app.coupon

import android.os.Bundle

/**
 * Opens [AddressSheetFragment] in edit mode, passing on the checkout flags of [AddressFragment].
 */
class OpenAddressSheetAction(
    private val fragment: AddressFragment
) : Function0<Unit> {

    override fun invoke() {
        val sheet = FormContext().apply {
            arguments = Bundle().apply {
                // The flags are read on each invoke, not when the action is built, so later
                // changes on the fragment are passed on.
                putBoolean("from_cart_screen",           fragment.fromCartScreen)
                putBoolean("update_profile_in_checkout", fragment.updateProfileInCheckout)
                putBoolean("radio_default_selection",    fragment.radioDefaultSelection)
                // This is always true here, whatever state the fragment is in.
                putBoolean("is_edit_address",            true)
            }
        }
        fragment.openFragment(sheet)
    }
}
