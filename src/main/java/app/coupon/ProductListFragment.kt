/*
 * Builds a titled vertical list in code and fills it with product names fetched from the URL in
 * its arguments, with optional orderby and order query values. The fetch starts once a view
 * lifecycle owner exists. Tapping a name opens that product's detail screen through HomeActivity.
 */
package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.symenex.android.network.models.asyncDashboard.Value
import app.symenex.android.ui.activities.HomeActivity
import androidx.lifecycle.lifecycleScope
import app.symenex.android.network.ApiResult
import base.ApiHelper
import i6.ApiService
import kotlinx.coroutines.launch
import l6.ProductRepository
import network.ServiceFactory

/** A list of products from product_url, in the order its arguments give, under its title; a product opens its screen. */
class ProductListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(requireContext()).apply { text = args.getString("postTitle"); textSize = 20f })
        val repository = ProductRepository(ServiceFactory.create(ApiService::class.java))
        // Only keys present in the arguments are sent; order_by "price" and order "asc" give the
        // entries orderby=price and order=asc.
        val query = HashMap<String, Any?>()
        args.getString("order_by")?.let { query["orderby"] = it }
        args.getString("order")?.let { query["order"] = it }
        // Runs for each new view; the owner is null once the view is gone, so nothing launches
        // then.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            owner?.lifecycleScope?.launch {
                // A missing URL becomes an empty string. A result other than success adds no rows.
                val products = ApiHelper.safeApiCall { repository.searchPosts(args.getString("product_url").orEmpty(), query) }
                if (products is ApiResult.ApiResultSuccess) products.data.forEach { product ->
                    list.addView(TextView(list.context).apply { text = product.name; setOnClickListener { open(product) } })
                }
            }
        }
        return list
    }

    private fun open(product: Value) = (requireActivity() as HomeActivity).replaceFragment(
        ProductDetailFragment.of(product), true
    )
}
