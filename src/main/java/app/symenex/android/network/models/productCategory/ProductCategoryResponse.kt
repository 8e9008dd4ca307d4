package app.symenex.android.network.models.productCategory

/** A product category. */
data class ProductCategoryResponse(val id: Int = 0, val name: String? = null, val parent: Int = 0, val count: Int = 0)
