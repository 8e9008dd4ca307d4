/*
 * Shows categories in one AMSCategoryComposeView, which reports taps and timeout retries back
 * through its Listener. With the PRODUCTS argument, it loads product categories into a grid.
 * Otherwise it loads blog categories and turns them into a tree of SelectOptionRows for a list.
 * Either way, load remembers the request so that a retry after a timeout repeats it. A tap on
 * either kind of item only shows the item's title as a message in HomeActivity.
 */
package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import api.ApiUrls
import app.belvavio.compose.CategoryListLayout
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.blogCategories.BlogCategories
import app.symenex.android.repository.CategoryRepository
import app.symenex.android.ui.activities.HomeActivity
import base.ViewModelFactory
import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import i6.ApiService
import model.CategoryItem
import network.ServiceFactory
import v7.SelectOptionRow
import repository.ProductCategoryRepository
import viewmodel.CategoryViewModel
import viewmodel.ProductCategoryViewModel
import viewmodel.getBlogCategories

/**
 * The blog's categories, as a list with each category's children under it; or, with the argument
 * product_categories, the shop's product categories as a grid.
 */
class CategoryFragment : Fragment(), AMSCategoryComposeView.Listener {
    lateinit var categoryView: AMSCategoryComposeView
    private lateinit var viewModel: CategoryViewModel
    /**
     * Set in onViewCreated before the first request and used by onTimeOutClicked. Because it is
     * lateinit, a retry before it is set would throw.
     */
    private lateinit var load: () -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        categoryView = AMSCategoryComposeView(requireContext()).apply { listener = this@CategoryFragment }
        return categoryView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The product path returns early, so viewModel stays uninitialised in that mode.
        if (arguments?.getBoolean(PRODUCTS) == true) return showProductCategories()
        val repository = CategoryRepository(ServiceFactory.create(ApiService::class.java))
        viewModel = ViewModelProvider(this, ViewModelFactory(repository, null))[CategoryViewModel::class.java]
        // Any result other than a success, not only a timeout, shows the timeout view.
        viewModel.blogCategoriesLiveData.observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.ApiResultSuccess) categoryView.showList(rows(result.data), CategoryListLayout())
            else categoryView.showTimeout()
        }
        // Blog categories are requested with the type "post".
        load = { viewModel.getBlogCategories(BLOG) }
        load()
    }

    private fun showProductCategories() {
        val repository = ProductCategoryRepository(ServiceFactory.create(ApiService::class.java))
        val products = ViewModelProvider(this, ViewModelFactory(repository, null))[ProductCategoryViewModel::class.java]
        products.categories.observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.ApiResultSuccess) categoryView.showGrid(result.data.map { CategoryItem(it.name) })
            else categoryView.showTimeout()
        }
        // The URL is built inside the lambda, so every retry reads the current wpApiBase.
        load = { products.getAllCategories("${ApiUrls.wpApiBase}/products/categories") }
        load()
    }

    private fun rows(categories: BlogCategories): List<SelectOptionRow> {
        // Rows are keyed by category id, and a duplicated id keeps only its last category. The id
        // and parent become strings so they can be compared with each other below.
        val rows = categories.associate { it.id to SelectOptionRow().apply { title = it.name; id = it.id.toString(); parent = it.parent.toString() } }
        // Each row gets as children all rows whose parent is its id. This checks every row against
        // every row, so n categories take n×n comparisons.
        rows.values.forEach { row -> row.children = rows.values.filter { it.parent == row.id } }
        // Only rows with parent "0" are returned, and the rest appear as their parents' children.
        // For example, ids 1 (parent 0) and 2 (parent 1) give one top row, 1, with child 2. A row
        // whose parent id is absent appears nowhere.
        return rows.values.filter { it.parent == "0" }
    }

    override fun onTimeOutClicked() = load()

    /**
     * The message goes through HomeActivity. Under any other activity, the tap does nothing.
     */
    override fun onCategoryClicked(item: SelectOptionRow) {
        (activity as? HomeActivity)?.showMessage(item.title.orEmpty())
    }

    override fun onItemClicked(item: CategoryItem) {
        (activity as? HomeActivity)?.showMessage(item.title.orEmpty())
    }

    companion object {
        private const val BLOG = "post"
        const val PRODUCTS = "product_categories"
    }
}
