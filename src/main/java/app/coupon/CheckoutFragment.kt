/*
 * Builds the checkout's first step in code. The stored cart lines are grouped by product id into
 * CartItems for CartItemAdapter, which reports taps back through CartItemListener, and a tapped
 * line opens its product. Below the cart is a link to ApplyCouponFragment. Once the shop's
 * checkout fields arrive, they are appended along with a Continue button that checks required
 * fields before opening AddressFragment as from the cart.
 */
package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.checkoutFields.CustomCheckoutField
import base.ApiHelper
import base.ListAdapter
import i6.ApiService
import kotlinx.coroutines.launch
import l6.CartRepository
import network.ServiceFactory
import utils.TextTranslator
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

/**
 * The checkout's first step: the cart, a product with several lines showing them when tapped, a
 * line opening its product; the way to apply a coupon; and the shop's own checkout fields.
 */
class CheckoutFragment : Fragment(), CartItemListener {
    lateinit var cartList: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        if (ApiData.instance == null) ApiData.instance = ApiData()
        // Lines sharing a product id become one item. A single line stays a plain item, while
        // several lines become a parent with no line of its own and one child per line, named with
        // that line's attributes. For example, two lines of product 7 named Shirt whose attributes
        // print as Red and Blue give a parent "Shirt" with children "Shirt Red" and "Shirt Blue".
        val items = ApiData.instance!!.getCartProducts(context).groupBy { it.id }.map { (_, lines) ->
            val name = lines.first().originalProduct?.name.orEmpty()
            if (lines.size == 1) CartItem(name, lines.first())
            else CartItem(name, null, lines.map { CartItem("$name ${it.attributes}".trim(), it) })
        }
        cartList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = CartItemAdapter(items).also { it.listener = this@CheckoutFragment }
        }
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(cartList)
            addView(TextView(context).apply { text = "Apply coupon"; setOnClickListener { home().replaceFragment(ApplyCouponFragment(), true) } })
        }
        val repository = CartRepository(ServiceFactory.create(ApiService::class.java))
        // The fields load in the fragment's own lifecycle scope, not the view's. A failed request
        // adds no fields and no Continue button.
        lifecycleScope.launch {
            val fields = ApiHelper.safeApiCall { repository.apiService.getCheckoutFields(repository.buildHeaders()) }
            if (fields is ApiResult.ApiResultSuccess) showFields(page, fields.data)
        }
        return page
    }

    /** The shop's own checkout fields: text typed in, or an option picked from a searchable list. */
    private fun showFields(page: LinearLayout, fields: List<CustomCheckoutField>) {
        val context = page.context
        fields.forEach { field ->
            page.addView(TextView(context).apply { text = field.label })
            val options = field.options
            if (options == null) {
                // A field without options is a free text field, and each change is handed to
                // CustomFieldInputSetter with the field.
                page.addView(EditText(context).apply { doAfterTextChanged { CustomFieldInputSetter(field)(it.toString()) } })
                return@forEach
            }
            val chosen = TextView(context)
            // The options list starts hidden, and choosing an option hides it again.
            val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); visibility = View.GONE }
            // Each bound row, when tapped, records the option name for the field through
            // CheckoutFieldInputUpdater, shows the name in chosen and hides the list.
            val adapter = ListAdapter(android.R.layout.simple_list_item_1, options) { _, option, _, row ->
                (row as TextView).text = option.name
                row.setOnClickListener { CheckoutFieldInputUpdater(field)(option.name); chosen.text = option.name; list.visibility = View.GONE }
            }
            list.adapter = adapter
            // The filter gets its own copy of the options, along with the list and adapter, and is
            // fed every change of the search field.
            val search = SearchFilterListener(list, ArrayList(options), adapter)
            page.addView(EditText(context).apply { hint = "Search"; doAfterTextChanged { search.onQueryTextChange(it.toString()) } })
            page.addView(list)
            page.addView(chosen)
        }
        page.addView(TextView(context).apply {
            text = "Continue"
            setOnClickListener {
                // Only the first required field with empty input is named in the message, so other
                // missing fields show up on later taps.
                val missing = fields.firstOrNull { it.required && it.userInput.isEmpty() }
                TextTranslator.translate(if (missing != null) "Please fill in ${missing.label}" else "Checkout details saved", ToastOnMessage(this@CheckoutFragment))
                // Only with nothing missing does it move on, to AddressFragment with
                // from_cart_screen set, which makes that screen's edit action open the cart's
                // address sheet.
                if (missing == null) home().replaceFragment(AddressFragment().apply { arguments = bundleOf("from_cart_screen" to true) }, true)
            }
        })
    }

    private fun home() = requireActivity() as HomeActivity

    override fun onItemClick(item: CartItem) {
        // A parent of several lines has no line of its own, so tapping it does nothing here.
        val product = item.line?.originalProduct ?: return
        home().replaceFragment(ProductDetailFragment.of(product), true)
    }
}
