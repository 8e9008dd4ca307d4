/*
 * These Robolectric tests cover shop flows reached from HomeActivity: sale lists in the stored
 * sort order, dashboard items and blog posts, coupons, cart quantities, recent searches,
 * variations in the cart, in-app purchases, the products page and liked products. The helper tap
 * waits until a view with the exact text exists on the current home_container screen, clicks it,
 * then calls idleUntil with a condition that is already true. The helper open swaps in a given
 * fragment and waits for its view. Cart lines, searches and the sort option are seeded straight
 * into ApiData or shared preferences before the screens read them.
 */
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.semantics.SemanticsActions
import testsupport.composeRoot
import testsupport.idleUntil
import testsupport.semantics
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
        // Waits first because the target may belong to a screen still loading; viewWithText throws
        // until the view is there.
        idleUntil { runCatching { viewWithText(screen().requireView(), text) }.isSuccess }
        viewWithText(screen().requireView(), text).performClick()
        idleUntil { true }
    }

    private fun open(fragment: androidx.fragment.app.Fragment) {
        home.replaceFragment(fragment, true)
        // An identity check: the screen must be this very instance, not an earlier fragment of the
        // same class.
        idleUntil { screen() === fragment && fragment.view != null }
    }

    /**
     * Stores these lines as the cart through ApiData; a call with no lines stores an empty cart.
     */
    private fun cart(vararg lines: CartProductItem) = ApiData.instance!!.saveCartProducts(context, lines.toList())

    @Test
    fun saleTileOpensTheSaleProductsInTheStoredOrder() {
        // commit rather than apply, so the sort option is written before the tile is tapped; the
        // asserted order below must follow it.
        context.getSharedPreferences("app_data", 0).edit().putString("sort_option", "price:asc").commit()
        tap("Sale products")
        val list = screen() as ProductListFragment
        assertEquals(stub.baseUrl + "shop/products/search?on_sale=1", list.requireArguments().getString("product_url"))
        assertEquals("Sale Products", list.requireArguments().getString("productListTitle"))
        // Waits for five texts, the title plus four products, so the list has loaded before its
        // order is checked.
        idleUntil { texts(list.requireView()).size == 5 }
        assertEquals(listOf("Sale products", "Cotton Tee", "Wool Scarf", "Linen Shirt", "Denim Jacket"), texts(list.requireView()))
    }

    @Test
    fun dashboardItemsPostsAndCallbacksOpenTheirScreens() {
        // A dashboard item's label is its name, two spaces, then its price.
        tap("Cotton Tee  19.00")
        assertEquals("Cotton Tee", texts(screen().requireView()).first())
        home.onBackPressedDispatcher.onBackPressed()
        tap("From the blog")
        assertEquals("From the blog", texts(screen().requireView()).first())
        home.onBackPressedDispatcher.onBackPressed()
        tap("Linen care guide")
        // The post screen shows its own title first, then one related post.
        idleUntil { texts(screen().requireView()) == listOf("Linen care guide", "Five ways to wear a scarf") }
        (screen().childFragmentManager.fragments.single() as DetailsFragment).showTranslated("Related posts")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Related posts" }
        tap("Five ways to wear a scarf")
        // Opening the related post swaps the pair: that post's title comes first, then the post it
        // was opened from.
        idleUntil { texts(screen().requireView()) == listOf("Five ways to wear a scarf", "Linen care guide") }
        home.onBackPressedDispatcher.onBackPressed()
        // Two backs leave both posts, returning to the screen where the second post is tapped
        // directly.
        home.onBackPressedDispatcher.onBackPressed()
        tap("Five ways to wear a scarf")
        idleUntil { texts(screen().requireView()).firstOrNull() == "Five ways to wear a scarf" }
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { screen() is HomeFragment }
        // The home screen hosts exactly one child, a DashboardFragment, which the listener below
        // needs.
        val dashboard = screen().childFragmentManager.fragments.single() as DashboardFragment
        // Calls the listener directly with a cart item for product 103 carrying "size:M"; the
        // detail screen must receive that attribute in its arguments.
        DashboardClickListener(2, CartProductItem(103, "1", attributes = "size:M", originalProduct = Value(103, "Denim Jacket")), dashboard).onClick(null)
        idleUntil { screen() is ProductDetailFragment }
        assertEquals("size:M", screen().requireArguments().getString("attributes"))
        val picked = mutableListOf<Any?>()
        // The callback's return value is ignored; picked records the value the listener hands it.
        PageClickListener(Value(3, "Contact"), object : (Any?) -> Any? { override fun invoke(p: Any?) = picked.add(p) }).onClick(null)
        AMSCustomPageView(context).apply {
            listener = object : CustomPageListener { override fun onCustomPageClick(page: CustomPage) { picked += page.title } }
            setPages(listOf(CustomPage(21, "Our Story")))
            // Clicking the view's first child must report the "Our Story" page to the listener.
            getChildAt(0).performClick()
        }
        // Order matters: the PageClickListener call comes first, then the custom page's title.
        assertEquals(listOf(Value(3, "Contact"), "Our Story"), picked)
    }

    @Test
    fun couponIsCheckedUnlessEmptyOrAppliedAndCanBePicked() {
        open(ApplyCouponFragment())
        val fragment = screen() as ApplyCouponFragment
        // Waits for the toast and for canApply, so each press starts only after the previous check
        // has ended.
        fun apply(expected: String) {
            tap("Apply")
            idleUntil { ShadowToast.getTextOfLatestToast() == expected && fragment.canApply }
        }
        // Empty input is refused with the add_coupon message.
        apply(home.getString(R.string.add_coupon))
        // Tapping a listed code puts it in the input field.
        tap("FREESHIP")
        assertEquals("FREESHIP", (fragment.binding as bindings.CouponFragmentBinding).couponCodeInput.text.toString())
        (fragment.binding as bindings.CouponFragmentBinding).couponCodeInput.setText("SAVE10")
        apply("Coupon applied")
        // The same code pressed a second time is refused as already applied.
        apply("Coupon Already Applied")
        (fragment.binding as bindings.CouponFragmentBinding).couponCodeInput.setText("NOPE")
        apply("Invalid coupon")
        // Only the valid code is left in the applied list.
        assertEquals(listOf("SAVE10"), fragment.viewModel.appliedCoupons.map { it.code })
    }

    @Test
    fun minusLowersTheQuantityWithTheCartAndZeroBringsBackAddToCart() {
        val shirt = Value(101, "Linen Shirt", "simple", "39.00")
        // Starts with three of product 101 in the cart; the product goes to the detail screen as
        // Gson JSON under "product".
        cart(CartProductItem(101, "3", originalProduct = shirt))
        open(ProductDetailFragment().apply { arguments = androidx.core.os.bundleOf("product" to com.google.gson.Gson().toJson(shirt)) })
        val binding = (screen() as ProductDetailFragment).binding as bindings.ProductDetailBinding
        binding.btnMinus.performClick()
        // Minus lowers both the field and the stored cart quantity, from 3 to 2.
        assertEquals("2", binding.quantityInput.text.toString())
        assertEquals(2, ApiData.instance!!.getCartQuantity(101, context))
        binding.quantityInput.setText("")
        // With the field empty, minus leaves it at 0 and the add-to-cart button replaces the
        // counter.
        binding.btnMinus.performClick()
        assertEquals("0", binding.quantityInput.text.toString())
        assertEquals(View.VISIBLE, binding.btnAddCart.visibility)
        assertEquals(View.GONE, binding.rlCartCount.visibility)
        // Empties the stored cart; minus on a typed 3 must then store 2 for product 101.
        cart()
        binding.quantityInput.setText("3")
        binding.btnMinus.performClick()
        assertEquals(2, ApiData.instance!!.getCartQuantity(101, context))
    }

    @Test
    fun recentSearchesArePickedAndRemovedAndTheRestSaved() {
        // Seeds three recent searches in this order.
        ApiData.instance!!.saveProductSearches(context, arrayListOf("shirt", "scarf", "tee"))
        open(ProductSearchFragment())
        // Tapping a recent search fills the search box with it.
        tap("scarf")
        assertEquals("scarf", ((screen() as ProductSearchFragment).binding as ProductSearchBinding).searchText.text.toString())
        val list = ((screen() as ProductSearchFragment).binding as ProductSearchBinding).recentSearches
        ((list.getChildAt(0) as android.view.ViewGroup).getChildAt(1)).performClick()
        assertEquals(listOf("scarf", "tee"), ApiData.instance!!.getSearches(context, "product"))
        ((screen() as ProductSearchFragment).binding as ProductSearchBinding).searchText.text = "linen"
        tap(home.getString(R.string.search))
        idleUntil { screen() is ProductListFragment && texts(screen().requireView()).contains("Linen Shirt") }
        // The new term is saved at the front, ahead of the earlier searches.
        assertEquals(listOf("linen", "scarf", "tee"), ApiData.instance!!.getSearches(context, "product"))
    }

    @Test
    fun anOrderLineReportsItsProduct() {
        val opened = mutableListOf<Int>()
        // The click callback receives the line's product id, 102.
        val adapter = LineItemsAdapter(listOf(LineItem(102, 2, "Cotton Tee"))) { opened += it }
        // A bare FrameLayout serves as the parent, with view type 0.
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()
        assertEquals(listOf(102), opened)
    }

    /** Searches the shop for text from the home screen and opens the product called name from the results. */
    private fun openFromSearch(text: String, name: String): ProductDetailFragment {
        tap(home.getString(R.string.search))
        ((screen() as ProductSearchFragment).binding as ProductSearchBinding).searchText.setText(text)
        // The same label on the search screen now runs the search.
        tap(home.getString(R.string.search))
        idleUntil { screen() is ProductListFragment }
        tap(name)
        idleUntil { screen() is ProductDetailFragment }
        return screen() as ProductDetailFragment
    }

    @Test
    fun aFoundProductLoadsItsAttributesWhoseValuesSelectAndDeselectTheVariation() {
        val jacket = openFromSearch("denim", "Denim Jacket")
        // Waits for three variations and for the Size attribute with values S, M and L, which load
        // after the screen opens.
        idleUntil { jacket.getViewModel().getVariantList().size == 3 && texts(jacket.requireView()).containsAll(listOf("Size", "S", "M", "L")) }
        tap("L")
        // A selected value gains a check mark, and the title and price switch to that variation's.
        idleUntil { texts(jacket.requireView()).contains("L ✓") }
        assertTrue(texts(jacket.requireView()).contains("Denim Jacket - L  94.00"))
        assertEquals(listOf(Pair("Size", "L")), jacket.getViewModel().getSelectedAttributes())
        // Tapping the checked value deselects it and clears the selected attributes.
        tap("L ✓")
        idleUntil { texts(jacket.requireView()).contains("L") }
        assertTrue(jacket.getViewModel().getSelectedAttributes().isEmpty())
    }

    @Test
    fun eachChosenVariationIsItsOwnCartLineAndTheCartShowsThemUnderTheProduct() {
        val jacket = openFromSearch("denim", "Denim Jacket")
        idleUntil { jacket.getViewModel().getVariantList().size == 3 }
        tap("M")
        tap("Add to cart")
        tap("L")
        tap("Add to cart")
        // Each variation is its own cart line with its variationId and attribute: 302 for M and
        // 303 for L.
        assertEquals(listOf("302" to "M", "303" to "L"), ApiData.instance!!.getCartProducts(context).map { it.variationId to it.attributes })
        // Pops the whole back stack to return to home before opening the cart.
        home.supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        tap(home.getString(R.string.cart))
        idleUntil { screen() is CheckoutFragment }
        tap("Denim Jacket")
        // Tapping the product in the cart shows its variation lines, each with two leading spaces.
        idleUntil { texts(screen().requireView()).containsAll(listOf("  Denim Jacket M", "  Denim Jacket L")) }
        tap("  Denim Jacket M")
        idleUntil { screen() is ProductDetailFragment }
        assertEquals("Denim Jacket", texts(screen().requireView()).first())
    }

    @Test
    fun buyInAppIsAnsweredUnpaidWhenNoStoreConnects() {
        tap("Cotton Tee  19.00")
        tap(home.getString(R.string.buy_in_app))
        idleUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.purchase_not_started) }
    }

    @Test
    fun inAppProductIsLookedUpAndAnsweredUnpaidWhenTheStoreCannotSellIt() {
        val shirt = Value(101, "Linen Shirt", "simple", "39.00")
        open(ProductDetailFragment().apply { arguments = androidx.core.os.bundleOf("product" to com.google.gson.Gson().toJson(shirt)) })
        val fragment = screen() as ProductDetailFragment
        val answers = mutableListOf<Boolean>()
        // Builds SkuDetails from JSON; only productId changes between the two calls.
        fun sku(id: String) = com.android.billingclient.api.SkuDetails("""{"productId":"$id","type":"inapp","title":"Linen Shirt","price":"$39.00","price_amount_micros":39000000,"price_currency_code":"USD"}""")
        // answers::add receives the purchase outcome, and a SKU matching the shown product toasts
        // its title first.
        fragment.onSkuDetails(listOf(sku("101")), answers::add)
        idleUntil { answers.size == 1 }
        assertEquals("Linen Shirt", ShadowToast.getTextOfLatestToast())
        fragment.onSkuDetails(listOf(sku("999")), answers::add)
        idleUntil { answers.size == 2 }
        // Both SKUs, matching or not, must be answered false.
        assertEquals(listOf(false, false), answers)
    }

    @Test
    @Config(qualifiers = "h240dp")
    fun homeOpensTheNumberedProductsPageAndTheCart() {
        tap(home.getString(R.string.shop))
        idleUntil { screen() is ProductsPageFragment }
        val page = screen().requireView()
        idleUntil { texts(page).contains("1. Linen Shirt") }
        // The ScrollToIndex action of the scrollable list; calling it scrolls to the given row.
        val rows = semantics(composeRoot(page)).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!
        // Scrolling to index 9 must bring a row ending in Silk Tie into view, and scrolling back
        // to 0 restores the first row.
        rows(9)
        idleUntil { texts(page).any { it.endsWith("Silk Tie") } }
        rows(0)
        idleUntil { texts(page).contains("1. Linen Shirt") }
        testsupport.typeText(page, "tee")
        // Typing tee must leave one numbered row, counted from 1.
        idleUntil { texts(page).filter { it.contains(". ") } == listOf("1. Cotton Tee") }
        testsupport.clickText(page, "Reload")
        // Reload must rebuild the fragment's view, so the check waits for a view other than page.
        idleUntil { screen() is ProductsPageFragment && screen().requireView() !== page }
        home.onBackPressedDispatcher.onBackPressed()
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { screen() is HomeFragment }
        tap(home.getString(R.string.cart))
        idleUntil { screen() is CheckoutFragment }
    }

    @Test
    fun likedProductsHeartTurnsRed() {
        testsupport.signIn(home, "ada@example.com", "secret7")
        idleUntil { runCatching { viewWithText(screen().requireView(), "Cotton Tee  19.00") }.isSuccess }
        // The heart is the second child of the row that holds the product label.
        val row = viewWithText(screen().requireView(), "Cotton Tee  19.00").parent as android.view.ViewGroup
        val heart = row.getChildAt(1) as android.widget.ImageView
        heart.performClick()
        // The shadow records which drawable resource the image was last set from.
        idleUntil { org.robolectric.Shadows.shadowOf(heart.drawable).createdFromResId == R.drawable.ic_heart_red }
    }
}
