/*
 * Puts three checkout flags of AddressFragment and a fixed edit flag into a Bundle, attaches it as
 * the arguments of a new FormContext and opens that through the fragment.
 */
package app.coupon

import android.os.Bundle

/**
 * Opens [FormContext] in edit mode, passing on the checkout flags of [AddressFragment].
 */
class OpenCartAddressSheetAction(
    private val fragment: AddressFragment
) : Function0<Unit> {

    override fun invoke() {
        // The bundle is filled before the sheet exists, and the values are those the fragment
        // holds at the moment of the click.
        val bundle = Bundle().apply {
            putBoolean("from_cart_screen",           fragment.fromCartScreen)
            putBoolean("update_profile_in_checkout", fragment.updateProfileInCheckout)
            putBoolean("radio_default_selection",    fragment.radioDefaultSelection)
            putBoolean("is_edit_address",            true)
        }
        val sheet = FormContext().apply {
            arguments = bundle
        }
        fragment.openFragment(sheet)
    }
}
