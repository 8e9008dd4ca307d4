package app.symenex.android.network.models.asyncDashboard

/** A product attribute: its options (on a product) or its chosen option (on a variation). */
data class Attribute(
    val name: String? = null,
    val options: List<String> = emptyList(),
    val option: String? = null,
    var defaultSelectedValue: String = ""
)
