/*
 * Hosts ProductListComposeFragment in a FrameLayout with the products_page id. It adds the
 * fragment only on first creation, because after that the child manager restores it.
 */
package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.symenex.android.R

/** The products page: the product list. */
class ProductsPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = FrameLayout(requireContext()).apply { id = R.id.products_page }
        if (savedInstanceState == null) childFragmentManager.commit { replace(R.id.products_page, ProductListComposeFragment()) }
        return page
    }
}
