package app.symenex.android.network.models.checkoutFields

/** A field the shop adds to its checkout: free text, or one of its options; userInput is the answer. */
data class CustomCheckoutField(
    val id: String = "",
    val label: String = "",
    val required: Boolean = false,
    val options: List<MultipleOptionData>? = null,
    var userInput: String = ""
)
