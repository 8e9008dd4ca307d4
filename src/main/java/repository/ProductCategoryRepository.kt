/*
 * Loads the shop's product categories from url in one call, sending the repository's standard
 * headers.
 */
package repository

import app.symenex.android.network.models.productCategory.ProductCategoryResponse
import base.ApiHelper
import i6.ApiService

/**
 * The shop's product categories.
 */
class ProductCategoryRepository(
    val apiService: ApiService
) : ApiHelper() {

    suspend fun allCategories(url: String): List<ProductCategoryResponse> =
        apiService.getProductCategories(url, buildHeaders())
}
