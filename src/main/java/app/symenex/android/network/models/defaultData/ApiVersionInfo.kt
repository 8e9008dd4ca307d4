/*
 * Groups five shop API calls, each wrapping the URL the app should call. A wrapper or its apiUrl
 * stays null when the JSON leaves it out, so callers must check both.
 */
package app.symenex.android.network.models.defaultData

/** The addresses of the shop API's calls. */
data class ApiVersionInfo(
    val api_ams_wc_get_coupon: ApiAmsWcGetCoupon? = null,
    val api_ams_wc_get_search_products: ApiAmsWcGetSearchProducts? = null,
    val api_ams_wc_get_product_attributes_and_terms: ApiAmsWcGetProductAttributesAndTerms? = null,
    val api_ams_wc_get_pages: ApiAmsWcGetPages? = null,
    val api_ams_wc_get_orders: ApiAmsWcGetOrders? = null
)

/**
 * Each of these wrappers holds only the URL of one call.
 */
data class ApiAmsWcGetCoupon(val apiUrl: String? = null)

data class ApiAmsWcGetSearchProducts(val apiUrl: String? = null)

data class ApiAmsWcGetProductAttributesAndTerms(val apiUrl: String? = null)

data class ApiAmsWcGetPages(val apiUrl: String? = null)

data class ApiAmsWcGetOrders(val apiUrl: String? = null)
