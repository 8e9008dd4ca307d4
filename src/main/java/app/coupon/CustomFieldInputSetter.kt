package app.coupon

import app.symenex.android.network.models.checkoutFields.CustomCheckoutField

/**
 * Stores the text entered into a custom checkout field.
 */
class CustomFieldInputSetter(
    private val customField : CustomCheckoutField,
) : Function1<String, Unit> {
    override fun invoke(data: String) {
        // Each call overwrites the previous input. An empty string is stored as it is.
        customField.userInput = data
    }
}
