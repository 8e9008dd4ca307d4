/*
 * Makes one pass over the address objects and turns it into an Int flag. Billing fields are tested
 * in a fixed order, then shipping fields. The first null or empty one shows its own string
 * resource as a Toast and yields 0. Reaching the end yields 1. The owner's default-address choice
 * is written to its country view model before the flag is read, and the flag then decides whether
 * CheckoutStepFragment is opened.
 */
package app.coupon

import android.widget.Toast
import app.symenex.android.R
import app.symenex.android.network.models.userProfile.Billing
import app.symenex.android.network.models.userProfile.Shipping

/**
 * Validates the billing and/or shipping address fields stored in [Billing] / [Shipping].
 * Shows a Toast for the first missing field. The default-address flag of the view model is
 * always updated; the next screen is only opened when no field is missing.
 */
class ValidateAddressFieldsAction(
    private val billing: Billing?,
    private val shipping: Shipping?,
    private val owner: AddressFragment
) : Function0<Unit> {

    /**
     * Shipping is only reached through the billing else branch, so a null billing gives 1 without
     * any shipping field being looked at.
     */
    override fun invoke() {
        // A missing billing or shipping object counts as complete.
        val isAllDone: Int = billing?.run {
            // Only the first missing field is reported. For example, a billing with an empty email
            // and an empty city shows just the email_empty message and returns 0.
            when {
                first_name.isNullOrEmpty() -> {
                    val message = owner.getString(R.string.first_name)
                    // The Toast is skipped while the owner is detached, because requireContext
                    // would throw. The branch still yields 0, so navigation is blocked either way.
                    if (owner.isAdded) {
                        Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                    0
                }
                last_name.isNullOrEmpty() -> {
                    val message = owner.getString(R.string.last_name)
                    if (owner.isAdded) {
                        Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                    0
                }
                email.isNullOrEmpty() -> {
                    val message = owner.getString(R.string.email_empty)
                    if (owner.isAdded) {
                        Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                    0
                }
                phone.isNullOrEmpty() -> {
                    val message = owner.getString(R.string.enter_phonenumber)
                    if (owner.isAdded) {
                        Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                    0
                }
                country.isNullOrEmpty() -> {
                    val message = owner.getString(R.string.billing_country)
                    if (owner.isAdded) {
                        Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                    0
                }
                address_1.isNullOrEmpty() -> {
                    val message = owner.getString(R.string.billing_address)
                    if (owner.isAdded) {
                        Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                    0
                }
                city.isNullOrEmpty() -> {
                    val message = owner.getString(R.string.blilling_city)
                    if (owner.isAdded) {
                        Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                    0
                }
                state.isNullOrEmpty() -> {
                    val message = owner.getString(R.string.billing_state)
                    if (owner.isAdded) {
                        Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                    0
                }
                postcode.isNullOrEmpty() -> {
                    val message = owner.getString(R.string.billing_zipcode)
                    if (owner.isAdded) {
                        Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                    0
                }
                else -> shipping?.run {
                    // Inside this nested run the plain names resolve to shipping, the innermost
                    // receiver, so first_name here is shipping.first_name and not the billing
                    // field checked above.
                    when {
                        first_name.isNullOrEmpty() -> {
                            val message = owner.getString(R.string.first_name)
                            if (owner.isAdded) {
                                Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                            }
                            0
                        }
                        last_name.isNullOrEmpty() -> {
                            val message = owner.getString(R.string.last_name)
                            if (owner.isAdded) {
                                Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                            }
                            0
                        }
                        // Shipping has no email or phone check; after the two names it goes
                        // straight to country.
                        country.isNullOrEmpty() -> {
                            val message = owner.getString(R.string.shipping_country)
                            if (owner.isAdded) {
                                Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                            }
                            0
                        }
                        address_1.isNullOrEmpty() -> {
                            val message = owner.getString(R.string.enter_shipping_address)
                            if (owner.isAdded) {
                                Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                            }
                            0
                        }
                        city.isNullOrEmpty() -> {
                            val message = owner.getString(R.string.shipping_city)
                            if (owner.isAdded) {
                                Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                            }
                            0
                        }
                        state.isNullOrEmpty() -> {
                            val message = owner.getString(R.string.shipping_state)
                            if (owner.isAdded) {
                                Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                            }
                            0
                        }
                        postcode.isNullOrEmpty() -> {
                            val message = owner.getString(R.string.shipping_zipcode)
                            if (owner.isAdded) {
                                Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
                            }
                            0
                        }
                        else -> 1
                    }
                } ?: 1
            }
        } ?: 1

        val countryViewModel = owner.countryViewModel
        // Both conditions must hold. With radioDefaultSelection true but canSetDefault false, the
        // view model gets false.
        val isDefault = owner.canSetDefault && owner.radioDefaultSelection
        // This write comes before the isAllDone test, so the value is set before
        // CheckoutStepFragment is opened.
        countryViewModel.isDefaultAddress.value = isDefault

        // Any nonzero value opens the next step. Here that value is 1, reached when billing is
        // null or every checked field is non-empty.
        if (isAllDone != 0) {
            owner.openFragment(CheckoutStepFragment())
        }
    }
}
