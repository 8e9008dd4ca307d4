/*
 * Each run builds a new ProductsPageFragment and asks the fragment to open it.
 */
package app.coupon

internal class FetchIapProductsCoroutine(
    private val fragment: ProductListComposeFragment
) {
    fun run() {

        val productPage = ProductsPageFragment()

        fragment.openPage(productPage)
    }
}
