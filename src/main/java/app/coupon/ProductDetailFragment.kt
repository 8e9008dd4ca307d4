package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import adapters.CartQuantityClickListener
import app.symenex.android.network.ApiData
import app.symenex.android.network.models.asyncDashboard.Value
import app.symenex.android.network.models.cart.CartProductItem
import base.ApiHelper
import bindings.CartSummaryView
import bindings.ProductDetailBinding
import cart.CartRepository
import com.google.gson.Gson
import core.BaseFragment
import i6.ApiService
import l6.ProductDetailsRepository
import network.ServiceFactory
import viewmodel.ProductDetailsViewModel

/** A product: its name, the quantity in the cart with a minus button, and the add-to-cart button. */
class ProductDetailFragment : BaseFragment() {
    @JvmField
    var quantity = 0

    @JvmField
    var addToCartDisabled = false

    private val productViewModel get() = fragmentViewModel as ProductDetailsViewModel

    override fun getViewModelClass() = ProductDetailsViewModel::class.java

    override fun createViewModelFactory(): ApiHelper = ProductDetailsRepository(ServiceFactory.create(apiProvider) as ApiService)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val binding = ProductDetailBinding(
            root, TextView(context), EditText(context), Button(context).apply { text = "−" },
            Button(context).apply { text = "Add to cart" }, TextView(context), CartSummaryView(context)
        )
        listOf(binding.title, binding.quantityInput, binding.btnMinus, binding.btnAddCart, binding.rlCartCount, binding.cartSummaryView).forEach(root::addView)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val product = Gson().fromJson(requireArguments().getString("product"), Value::class.java)
        productViewModel.product = product
        val binding = binding as ProductDetailBinding
        binding.title.text = product.name
        if (ApiData.instance == null) ApiData.instance = ApiData()
        quantity = ApiData.instance!!.getCartQuantity(product.id, requireContext())
        binding.quantityInput.setText(quantity.toString())
        showCart(quantity)
        binding.btnMinus.setOnClickListener(CartQuantityClickListener(1, this, product))
        binding.btnAddCart.setOnClickListener {
            quantity++
            binding.quantityInput.setText(quantity.toString())
            updateCartQuantity(product, quantity)
            showCart(quantity)
        }
    }

    /** Puts quantity of the product in the cart (none takes it out). */
    fun updateCartQuantity(details: Value, quantity: Int) {
        val cart = ApiData.instance!!.getCartProducts(requireContext()).filter { it.id != details.id }
        val line = if (quantity > 0) listOf(CartProductItem(details.id, quantity.toString(), originalProduct = details)) else emptyList()
        ApiData.instance!!.saveCartProducts(requireContext(), cart + line)
        (binding as ProductDetailBinding).cartSummaryView.bind(CartRepository.summarize(CartRepository.current()))
    }

    private fun showCart(quantity: Int) {
        val binding = binding as ProductDetailBinding
        binding.rlCartCount.visibility = if (quantity > 0) View.VISIBLE else View.GONE
        (binding.rlCartCount as TextView).text = "$quantity in cart"
        if (!addToCartDisabled) binding.btnAddCart.visibility = if (quantity > 0) View.GONE else View.VISIBLE
        binding.cartSummaryView.bind(CartRepository.summarize(CartRepository.current()))
    }
}
