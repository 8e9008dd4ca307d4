package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.symenex.android.network.ApiData
import app.symenex.android.ui.activities.HomeActivity
import cartlist.CartItemAdapter
import cartlist.CartItemListener
import cartmodels.CartItem
import com.google.gson.Gson

/**
 * The checkout's first step: the cart, a product with several lines showing them when tapped, a
 * line opening its product; and the way to apply a coupon.
 */
class CheckoutFragment : Fragment(), CartItemListener {
    lateinit var cartList: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        if (ApiData.instance == null) ApiData.instance = ApiData()
        val items = ApiData.instance!!.getCartProducts(context).groupBy { it.id }.map { (_, lines) ->
            val name = lines.first().originalProduct?.name.orEmpty()
            if (lines.size == 1) CartItem(name, lines.first())
            else CartItem(name, null, lines.map { CartItem("$name ${it.attributes}".trim(), it) })
        }
        cartList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = CartItemAdapter(items).also { it.listener = this@CheckoutFragment }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(cartList)
            addView(TextView(context).apply { text = "Apply coupon"; setOnClickListener { home().replaceFragment(ApplyCouponFragment(), true) } })
        }
    }

    private fun home() = requireActivity() as HomeActivity

    override fun onItemClick(item: CartItem) {
        val product = item.line?.originalProduct ?: return
        home().replaceFragment(ProductDetailFragment().apply { arguments = bundleOf("product" to Gson().toJson(product)) }, true)
    }
}
