/*
 * Builds and drives a product detail screen in code. The fragment is created with of, which stores
 * the product as JSON. onViewCreated shows the product with its cart quantity, then loads the full
 * details. For products with attributes it adds option buttons whose clicks go through
 * AttributeSelectAction; updateVariants shows the resulting variation. Cart state lives in
 * ApiData: updateCartQuantity rewrites the line for the product or its chosen variation, and
 * showCart refreshes the count, the add button and the summary. Purchases run from buyInApp to
 * onSkuDetails, then SkuMatchCoroutine and ProductLaunchCallback, and finally report whether a
 * purchase started.
 */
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
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.symenex.android.network.ApiResult
import app.symenex.android.ui.activities.HomeActivity
import kotlinx.coroutines.launch
import viewmodel.getProductDetails
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.symenex.android.R
import app.symenex.android.network.models.asyncDashboard.Attribute
import base.ListAdapter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlin.jvm.internal.Ref
import viewmodel.getProductVariations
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

/**
 * A product, loaded by its id: its name, a variable product's attributes and the variation they
 * make, the quantity in the cart with a minus button, the add-to-cart button and the in-app purchase.
 */
class ProductDetailFragment : BaseFragment() {
    /**
     * The cart quantity of the product or its chosen variation. It is a plain field so other
     * classes can read and write it, such as the minus button's listener it is passed to.
     */
    @JvmField
    var quantity = 0

    /**
     * When true, showCart leaves the add button's visibility alone, and onSkuDetails passes false
     * as the flag to ProductLaunchCallback.
     */
    @JvmField
    var addToCartDisabled = false

    /**
     * Stays null until showAttributes runs for a product with attributes.
     */
    private var attributeAdapter: ListAdapter<Attribute>? = null
    /**
     * Set only in showAttributes. updateVariants must not run before that, since reading an unset
     * lateinit throws.
     */
    private lateinit var variantText: TextView

    /** The in-app purchases' client; it is not connected until a purchase starts. */
    val billingClient: BillingClient by lazy {
        // Purchase updates are ignored by the listener. Because the client is lazy, it is built on
        // first use with the fragment's context, so it must first be read while the fragment is
        // attached.
        BillingClient.newBuilder(requireContext()).setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
    }

    companion object {
        /** The screen of product (its id at least), with the attributes chosen for it, if any. */
        fun of(product: Value, attributes: String? = null) = ProductDetailFragment().apply {
            // The product travels through Gson as JSON, and onViewCreated reads it back;
            // attributes may be null.
            arguments = bundleOf("product" to Gson().toJson(product), "attributes" to attributes)
        }
    }

    /**
     * The cast relies on the base class having created the view model named by getViewModelClass.
     */
    fun getViewModel() = fragmentViewModel as ProductDetailsViewModel

    /** The selection reference of a chosen value, and of one not chosen. */
    fun getSelectionKey(): Long = 1L

    fun getDefaultSelection(): Long = 0L

    fun getAttributeAdapter(): ListAdapter<Attribute>? = attributeAdapter

    override fun getViewModelClass() = ProductDetailsViewModel::class.java

    override fun createViewModelFactory(): ApiHelper = ProductDetailsRepository(ServiceFactory.create(apiProvider))

    /**
     * The binding's views are created here rather than inflated; the list below fixes their order
     * in the root.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val binding = ProductDetailBinding(
            root, TextView(context), EditText(context), Button(context).apply { text = "−" },
            Button(context).apply { text = "Add to cart" }, TextView(context), CartSummaryView(context)
        )
        listOf(binding.title, binding.quantityInput, binding.btnMinus, binding.btnAddCart, binding.rlCartCount, binding.cartSummaryView).forEach(root::addView)
        root.addView(Button(context).apply {
            setText(R.string.buy_in_app)
            // The purchase result is posted to the root so it is handled on the main thread. A
            // message appears only if no purchase started and the fragment is still attached.
            setOnClickListener { buyInApp { started -> root.post { if (!started && isAdded) (requireActivity() as HomeActivity).showMessage(getString(R.string.purchase_not_started)) } } }
        })
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws unless the fragment was built with arguments, as of does.
        val product = Gson().fromJson(requireArguments().getString("product"), Value::class.java)
        getViewModel().setProduct(product)
        val binding = binding as ProductDetailBinding
        binding.title.text = product.name
        if (ApiData.instance == null) ApiData.instance = ApiData()
        // Starts from the cart count saved under this product id, before any variation is chosen.
        quantity = ApiData.instance!!.getCartQuantity(product.id, requireContext())
        binding.quantityInput.setText(quantity.toString())
        showCart(quantity)
        binding.btnMinus.setOnClickListener(CartQuantityClickListener(1, this, product))
        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().getProductDetails(product.id.toString())
            // Any result other than success ends the coroutine, leaving the product from the
            // arguments on screen.
            val details = (getViewModel().productDetailsLiveData.value as? ApiResult.ApiResultSuccess)?.data ?: return@launch
            // The loaded details replace the argument product in the view model, so later cart
            // lines and purchases use them.
            getViewModel().setProduct(details)
            binding.title.text = details.name
            showAttributes(details)
        }
        binding.btnAddCart.setOnClickListener {
            // Each tap adds one and saves the new count. showCart then hides the add button once
            // the quantity is above zero.
            quantity++
            binding.quantityInput.setText(quantity.toString())
            updateCartQuantity(product, quantity)
            showCart(quantity)
        }
    }

    /** The variation the chosen values make, once every attribute has a value. */
    private fun chosenVariant(): Value? = getViewModel().validateSelection(requireContext()).third

    /** Whether line is the cart's line of the product, or of its chosen variation. */
    private fun isLineOf(line: CartProductItem, productId: Int, variant: Value?) =
        line.id == productId && line.variationId == variant?.id?.toString().orEmpty()

    /** Puts quantity of the product, or of its chosen variation, in the cart (none takes it out). */
    fun updateCartQuantity(details: Value, quantity: Int) {
        // Read once, so the line removed and the line added refer to the same variation.
        val variant = chosenVariant()
        // Drops only the existing line for this product and variation; lines for other variations
        // of the same product stay.
        val cart = ApiData.instance!!.getCartProducts(requireContext()).filterNot { isLineOf(it, details.id, variant) }
        // A product with no chosen variation gets empty attribute text. Otherwise the selected
        // values' second parts are joined with spaces; Red and Large give "Red Large".
        val attributes = if (variant == null) "" else getViewModel().getSelectedAttributes().joinToString(" ") { it.second }
        // A quantity of 0 or less adds no line, so the product leaves the cart. Quantity 3 with
        // variation 57 gives a line with "3" and "57"; without a variation the id is empty.
        val line = if (quantity > 0) listOf(CartProductItem(details.id, quantity.toString(), variant?.id?.toString().orEmpty(), attributes, getViewModel().getProduct())) else emptyList()
        // The new line is appended after the remaining lines, so an updated line moves to the end
        // of the cart.
        ApiData.instance!!.saveCartProducts(requireContext(), cart + line)
        (binding as ProductDetailBinding).cartSummaryView.bind(CartRepository.summarize(CartRepository.current()))
    }

    private fun showAttributes(product: Value) {
        // Products without attributes get no options, and variantText stays unset.
        val attributes = product.attributes ?: return
        // Starts loading the variations for this id; the result is not read here.
        getViewModel().getProductVariations(product.id.toString())
        variantText = TextView(requireContext())
        attributeAdapter = ListAdapter(R.layout.item_attribute, attributes) { _, attribute, _, row ->
            val options = row as LinearLayout
            options.removeAllViews()
            options.addView(TextView(row.context).apply { text = attribute.name })
            attribute.options.forEach { option ->
                val chosen = option == attribute.defaultSelectedValue
                options.addView(Button(row.context).apply {
                    text = if (chosen) "$option ✓" else option
                    // Holds 1 for the default value and 0 for the others, taken from
                    // getSelectionKey and getDefaultSelection.
                    val selection = Ref.LongRef().apply { element = if (chosen) getSelectionKey() else getDefaultSelection() }
                    // Each button gets its own action, with a fresh state seeded from the
                    // attribute's default value.
                    val select = AttributeSelectAction(selection, this@ProductDetailFragment, attribute, option, mutableStateOf(attribute.defaultSelectedValue), true)
                    setOnClickListener { select() }
                })
            }
        }
        (binding.root as LinearLayout).addView(RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context); adapter = attributeAdapter })
        (binding.root as LinearLayout).addView(variantText)
    }

    /** Shows the variation the chosen values make, or that there is none, and its quantity in the cart. */
    @Suppress("UNUSED_PARAMETER")
    fun updateVariants(position: Int, variant: Value?, variants: List<Value>) {
        // With no variation the unavailable text is shown; otherwise the variation's name and
        // price.
        variantText.text = variant?.let { "${it.name}  ${it.price}" } ?: getString(R.string.variant_unavailable)
        // Sums every matching cart line. One line of "2" gives 2, and no line gives 0.
        quantity = ApiData.instance!!.getCartProducts(requireContext()).filter { isLineOf(it, getViewModel().getProduct().id, variant) }.sumOf { it.quantity.toInt() }
        (binding as ProductDetailBinding).quantityInput.setText(quantity.toString())
        showCart(quantity)
    }

    /** Buys the product in the app: finds it in the store, then starts the store's purchase. */
    fun buyInApp(onPurchase: (Boolean) -> Unit) {
        // Every call starts a connection. A setup that does not answer OK reports false at once.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return onPurchase(false)
                // Asks the store for the one-time in-app product whose id is the product's numeric
                // id.
                val params = SkuDetailsParams.newBuilder().setSkusList(listOf(getViewModel().getProduct().id.toString())).setType(BillingClient.SkuType.INAPP).build()
                // A null list becomes empty, which onSkuDetails reports as false.
                billingClient.querySkuDetailsAsync(params) { _, details -> onSkuDetails(details.orEmpty(), onPurchase) }
            }

            // A dropped connection is ignored and not retried.
            override fun onBillingServiceDisconnected() = Unit
        })
    }

    /** Starts the purchase of the store product that is this product, if the store has it. */
    fun onSkuDetails(details: List<SkuDetails>, onPurchase: (Boolean) -> Unit) {
        val product = getViewModel().getProduct()
        if (details.isEmpty()) return onPurchase(false)
        // Each returned store product is checked against the product id. The callback gets the
        // negated addToCartDisabled flag and the product's name, empty if null.
        details.forEach { SkuMatchCoroutine(product.id.toString(), it, ProductLaunchCallback(this, !addToCartDisabled, product.name.orEmpty(), onPurchase)).run() }
    }

    private fun showCart(quantity: Int) {
        val binding = binding as ProductDetailBinding
        // The count line shows only for a positive quantity; at 0 it is hidden and the add button
        // shows.
        binding.rlCartCount.visibility = if (quantity > 0) View.VISIBLE else View.GONE
        (binding.rlCartCount as TextView).text = "$quantity in cart"
        // The add button and the count swap places, unless addToCartDisabled is set.
        if (!addToCartDisabled) binding.btnAddCart.visibility = if (quantity > 0) View.GONE else View.VISIBLE
        // The summary reflects the whole cart from CartRepository, not just this product.
        binding.cartSummaryView.bind(CartRepository.summarize(CartRepository.current()))
    }
}
