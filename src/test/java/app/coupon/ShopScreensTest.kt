package app.coupon

import android.view.View
import adapters.DashboardClickListener
import adapters.LineItemsAdapter
import adapters.PageClickListener
import app.symenex.android.R
import app.symenex.android.network.ApiData
import app.symenex.android.network.models.asyncDashboard.Value
import app.symenex.android.network.models.cart.CartProductItem
import app.symenex.android.network.models.order.LineItem
import app.symenex.android.ui.activities.HomeActivity
import com.appmysite.baselibrary.custompages.AMSCustomPageView
import custompage.CustomPage
import custompage.CustomPageListener
import databinding.ProductSearchBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.idleUntil
import testsupport.startStub
import testsupport.storeAppData
import testsupport.texts
import testsupport.viewWithText

@RunWith(RobolectricTestRunner::class)
class ShopScreensTest {
    private val stub = startStub().also { storeAppData() }
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val context = home.applicationContext

    @After
    fun stop() = stub.stop()

    private fun screen() = home.supportFragmentManager.findFragmentById(R.id.home_container)!!

    private fun tap(text: String) {
        idleUntil { runCatching { viewWithText(screen().requireView(), text) }.isSuccess }
        viewWithText(screen().requireView(), text).performClick()
        idleUntil { true }
    }

    private fun open(fragment: androidx.fragment.app.Fragment) {
        home.replaceFragment(fragment, true)
        idleUntil { screen() === fragment && fragment.view != null }
    }

    private fun cart(vararg lines: CartProductItem) = ApiData.instance!!.saveCartProducts(context, lines.toList())

    @Test
    fun saleTileOpensTheSaleProductsInTheStoredOrder() {
        context.getSharedPreferences("app_data", 0).edit().putString("sort_option", "price:asc").commit()
        tap("Sale products")
        val list = screen() as ProductListFragment
        assertEquals(stub.baseUrl + "shop/products/search?on_sale=1", list.requireArguments().getString("product_url"))
        assertEquals("Sale Products", list.requireArguments().getString("productListTitle"))
        idleUntil { texts(list.requireView()).size == 5 }
        assertEquals(listOf("Sale products", "Cotton Tee", "Wool Scarf", "Linen Shirt", "Denim Jacket"), texts(list.requireView()))
    }

    @Test
    fun dashboardItemsPostsAndCallbacksOpenTheirScreens() {
        tap("Cotton Tee  19.00")
        assertEquals("Cotton Tee", texts(screen().requireView()).first())
        home.onBackPressedDispatcher.onBackPressed()
        tap("From the blog")
        assertEquals(listOf("From the blog"), texts(screen().requireView()))
        home.onBackPressedDispatcher.onBackPressed()
        tap("Linen care guide")
        assertEquals(listOf("Linen care guide"), texts(screen().requireView()))
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { screen() is HomeFragment }
        val dashboard = screen().childFragmentManager.fragments.single() as DashboardFragment
        DashboardClickListener(2, CartProductItem(103, "1", attributes = "size:M", originalProduct = Value(103, "Denim Jacket")), dashboard).onClick(null)
        idleUntil { screen() is ProductDetailFragment }
        assertEquals("size:M", screen().requireArguments().getString("attributes"))
        val picked = mutableListOf<Any?>()
        PageClickListener(Value(3, "Contact"), object : tg.l_2 { override fun invoke(p: Any?) = picked.add(p) }).onClick(null)
        AMSCustomPageView(context).apply {
            listener = object : CustomPageListener { override fun onCustomPageClick(page: CustomPage) { picked += page.title } }
            setPages(listOf(CustomPage(21, "Our Story")))
            getChildAt(0).performClick()
        }
        assertEquals(listOf(Value(3, "Contact"), "Our Story"), picked)
    }

    @Test
    fun couponIsCheckedUnlessEmptyOrAppliedAndCanBePicked() {
        open(ApplyCouponFragment())
        val fragment = screen() as ApplyCouponFragment
        fun apply(expected: String) {
            tap("Apply")
            idleUntil { ShadowToast.getTextOfLatestToast() == expected && fragment.canApply }
        }
        apply(home.getString(R.string.add_coupon))
        tap("FREESHIP")
        assertEquals("FREESHIP", (fragment.binding as bindings.CouponFragmentBinding).couponCodeInput.text.toString())
        (fragment.binding as bindings.CouponFragmentBinding).couponCodeInput.setText("SAVE10")
        apply("Coupon applied")
        apply("Coupon Already Applied")
        (fragment.binding as bindings.CouponFragmentBinding).couponCodeInput.setText("NOPE")
        apply("Invalid coupon")
        assertEquals(listOf("SAVE10"), fragment.viewModel.appliedCoupons.map { it.code })
    }

    @Test
    fun minusLowersTheQuantityWithTheCartAndZeroBringsBackAddToCart() {
        val shirt = Value(101, "Linen Shirt", "simple", "39.00")
        cart(CartProductItem(101, "3", originalProduct = shirt))
        open(ProductDetailFragment().apply { arguments = androidx.core.os.bundleOf("product" to com.google.gson.Gson().toJson(shirt)) })
        val binding = (screen() as ProductDetailFragment).binding as bindings.ProductDetailBinding
        binding.btnMinus.performClick()
        assertEquals("2", binding.quantityInput.text.toString())
        assertEquals(2, ApiData.instance!!.getCartQuantity(101, context))
        binding.quantityInput.setText("")
        binding.btnMinus.performClick()
        assertEquals("0", binding.quantityInput.text.toString())
        assertEquals(View.VISIBLE, binding.btnAddCart.visibility)
        assertEquals(View.GONE, binding.rlCartCount.visibility)
    }

    @Test
    fun cartListExpandsProductsWithLinesAndOpensTheRest() {
        val jacket = Value(103, "Denim Jacket", "variable")
        cart(CartProductItem(101, "1", originalProduct = Value(101, "Linen Shirt")), CartProductItem(103, "1", "301", "S", jacket), CartProductItem(103, "2", "302", "M", jacket))
        open(CheckoutFragment())
        tap("Denim Jacket")
        idleUntil { texts(screen().requireView()).contains("  Denim Jacket M") }
        tap("  Denim Jacket M")
        idleUntil { screen() is ProductDetailFragment }
        assertEquals("Denim Jacket", texts(screen().requireView()).first())
    }

    @Test
    fun recentSearchesArePickedAndRemovedAndTheRestSaved() {
        ApiData.instance!!.saveProductSearches(context, arrayListOf("shirt", "scarf", "tee"))
        open(ProductSearchFragment())
        tap("scarf")
        assertEquals("scarf", ((screen() as ProductSearchFragment).binding as ProductSearchBinding).searchText.text.toString())
        val list = ((screen() as ProductSearchFragment).binding as ProductSearchBinding).recentSearches
        ((list.getChildAt(0) as android.view.ViewGroup).getChildAt(1)).performClick()
        assertEquals(listOf("scarf", "tee"), ApiData.instance!!.getSearches(context, "product"))
    }

    @Test
    fun anOrderLineReportsItsProduct() {
        val opened = mutableListOf<Int>()
        val adapter = LineItemsAdapter(listOf(LineItem(102, 2, "Cotton Tee"))) { opened += it }
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()
        assertEquals(listOf(102), opened)
    }
}
