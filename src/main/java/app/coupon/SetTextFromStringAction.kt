/*
 * Shows the given string in the searchText view of the fragment's binding.
 */
package app.coupon

import databinding.ProductSearchBinding

internal class SetTextFromStringAction(
    private val fragment: ProductSearchFragment
) : (String) -> Unit {

    override fun invoke(text: String) {
        val c = ProductSearchFragment.CODE

        // The cast throws if the binding is not a ProductSearchBinding.
        val binding = fragment.binding as ProductSearchBinding
        binding.searchText.text = text
    }
}
