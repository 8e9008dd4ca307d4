/*
 * Copies every string it receives into the checkout field's userInput, replacing whatever was
 * stored before.
 */
package app.coupon

import app.symenex.android.network.models.checkoutFields.CustomCheckoutField

internal class CheckoutFieldInputUpdater(
    private val checkoutField: CustomCheckoutField,
) : (String) -> Unit {

    override fun invoke(data: String) {

        checkoutField.userInput = data
    }
}
