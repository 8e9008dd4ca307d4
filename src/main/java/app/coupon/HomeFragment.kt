/*
 * Builds the home screen in code: a padded vertical list of tappable text entries that each lead
 * to another screen, then a container hosting the dashboard as a child fragment, all inside a
 * scroll view. The shop and cart entries hand the tap to action objects. The other entries build a
 * fresh fragment on each tap and pass it to the hosting HomeActivity's replaceFragment with true.
 */
package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.symenex.android.R
import app.symenex.android.ui.activities.HomeActivity

/** The home screen: the ways to the shop, the cart, the blog's and the shop's categories, the search, the pages, sign-in and the customer's orders, then the dashboard. */
class HomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16 dp in pixels; at density 2.0 this gives 32 px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val home = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(padding, padding, padding, padding) }
        fun entry(text: Int, go: () -> Unit) = home.addView(TextView(context).apply {
            setText(text)
            textSize = 18f
            setOnClickListener { go() }
        })
        // Returns a click handler instead of opening anything now. The activity cast throws if the
        // host is not a HomeActivity.
        fun open(fragment: () -> Fragment) = { (requireActivity() as HomeActivity).replaceFragment(fragment(), true) }
        entry(R.string.shop, NavigateHomeActivityAction(this)::invoke)
        entry(R.string.cart, NavigateHomeActivityAltAction(this)::invoke)
        entry(R.string.categories, open { CategoryFragment() })
        entry(R.string.product_categories, open { CategoryFragment().apply { arguments = bundleOf(CategoryFragment.PRODUCTS to true) } })
        entry(R.string.search, open { ProductSearchFragment() })
        entry(R.string.pages, open { PagesListFragment().apply { arguments = bundleOf("fromBottom" to true) } })
        entry(R.string.sign_in, open { SignInFragment() })
        entry(R.string.my_orders, open { MyOrdersFragment() })
        val dashboard = FrameLayout(context).apply { id = R.id.dashboard_container }
        home.addView(dashboard)
        // The dashboard is added only on first creation, because after a restore the child
        // fragment manager re-creates it in the same container and adding it again would duplicate
        // it.
        if (savedInstanceState == null) childFragmentManager.commit { replace(dashboard.id, DashboardFragment()) }
        return ScrollView(context).apply { addView(home) }
    }
}
