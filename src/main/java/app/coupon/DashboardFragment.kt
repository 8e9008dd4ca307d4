/*
 * Draws the dashboard from the stored dashboard data as a vertical run of section titles, each
 * followed by its items. Clicks go through shared listener classes that are given this fragment or
 * a lambda: titles of sale_products and blogs sections, posts opening BlogPostFragment through
 * openPost, and every other item through DashboardClickListener. Items that are not posts also get
 * a heart that adds them to the signed-in customer's wish list.
 */
package app.coupon

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.symenex.android.R
import app.symenex.android.network.models.wishlist.AddWishList
import kotlinx.coroutines.launch
import viewmodel.wishList
import android.widget.TextView
import adapters.ActionClickListener
import adapters.BlogClickListener
import adapters.DashboardClickListener
import adapters.NavigationClickListener
import app.symenex.android.network.ApiData
import app.symenex.android.network.models.asyncDashboard.DashboardDataItem
import app.symenex.android.network.models.asyncDashboard.Value
import app.symenex.android.network.models.defaultData.DefaultData
import base.ApiHelper
import core.BaseFragment
import i6.ApiService
import l6.HomeRepository
import network.ServiceFactory
import viewmodel.HomeViewModel

/**
 * The dashboard: its sections with their items. A sale section's title opens its products, a blog
 * section's title opens the posts; a product opens its detail screen, a post its post screen.
 */
class DashboardFragment : BaseFragment() {
    /**
     * Loaded in onViewCreated before any row is built. Because it is lateinit, reading it earlier
     * throws.
     */
    lateinit var defaultData: DefaultData

    override fun getViewModelClass() = HomeViewModel::class.java

    override fun createViewModelFactory(): ApiHelper = HomeRepository(ServiceFactory.create(apiProvider))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        if (ApiData.instance == null) ApiData.instance = ApiData()
        defaultData = ApiData.instance!!.loadDefaultData(context)
        val sections = binding.root as LinearLayout
        // When no dashboard data is stored, the result is null and the page stays empty.
        ApiData.instance!!.loadDashboardData(context)?.forEach { section ->
            sections.addView(TextView(context).apply {
                text = section.label
                textSize = 20f
                // Only these two section types get a clickable title; titles of other types are
                // plain text.
                when (section.type) {
                    "sale_products" -> setOnClickListener(ActionClickListener(2, this@DashboardFragment, section))
                    "blogs" -> setOnClickListener(NavigationClickListener(1, this@DashboardFragment, section))
                }
            })
            section.value.forEach { item ->
                val row = LinearLayout(context)
                row.addView(TextView(context).apply {
                    // An item named Mug with price 9.99 shows as "Mug  9.99", and without a price
                    // the trailing spaces are trimmed to "Mug".
                    text = "${item.name}  ${item.price.orEmpty()}".trim()
                    // Posts go to BlogClickListener with 1 for recent_blogs sections and 0 for any
                    // other section. Any other item is wrapped in a one-item copy of its section
                    // that keeps the section's type and label.
                    setOnClickListener(
                        if (item.type == "post") BlogClickListener({ post -> openPost(post as Value) }, item, if (section.type == "recent_blogs") 1 else 0)
                        else DashboardClickListener(1, this@DashboardFragment, DashboardDataItem(section.type, section.label, listOf(item)))
                    )
                })
                // Posts get no heart.
                if (item.type != "post") row.addView(ImageView(context).apply {
                    setImageResource(R.drawable.ic_heart)
                    setOnClickListener { like(item, this) }
                })
                sections.addView(row)
            }
        }
    }

    /** Adds the product to the signed-in customer's wish list; the heart turns red once it is there. */
    private fun like(product: Value, heart: ImageView) {
        // Without a signed-in customer, the tap does nothing.
        val customerId = ApiData.instance!!.getCustomerId(requireContext()) ?: return
        // The request runs in the view's lifecycle scope, and HeartIconUpdater receives the heart
        // and this fragment for the outcome.
        viewLifecycleOwner.lifecycleScope.launch {
            (fragmentViewModel as HomeViewModel).wishList(customerId, AddWishList(product.id, customerId), product.name.orEmpty(), HeartIconUpdater(heart, this@DashboardFragment))
        }
    }

    /**
     * The post's name becomes the screen title, and its id is used to load the related posts.
     */
    private fun openPost(post: Value): Unit =
        openFragment(BlogPostFragment.of(post.name, post.id))

    /** Opens a product's detail screen with the attributes chosen for it. */
    fun openProduct(product: Value, attributes: String) =
        openFragment(ProductDetailFragment.of(product, attributes))
}
