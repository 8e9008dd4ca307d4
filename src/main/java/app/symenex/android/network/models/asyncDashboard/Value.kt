package app.symenex.android.network.models.asyncDashboard

/** One dashboard item: a product, a post, a page or a category. */
data class Value(
    val id: Int = 0,
    val name: String? = null,
    val type: String? = null,
    val price: String? = null,
    val image: String? = null,
    val link: String? = null,
    val attributes: List<Attribute>? = null
)
