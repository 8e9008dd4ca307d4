/*
 * Builds a search screen in code: a text field, a search button, and the saved recent searches of
 * the product kind. Typing updates the query state through SearchQueryStateUpdater. Picking a
 * recent search goes to SetTextFromStringAction. The button runs search, which moves the query to
 * the top of the recent searches. It then opens ProductListFragment on the search endpoint with
 * the query appended.
 */
package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import app.symenex.android.R
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapters.RecentSearchAdapter
import app.symenex.android.network.ApiData
import base.ApiHelper
import core.BaseFragment
import databinding.ProductSearchBinding
import i6.ApiService
import l6.ProductRepository
import network.ServiceFactory
import viewmodel.ProductPagingViewModel

/** The product search: the search text, and the recent product searches to pick or remove. */
class ProductSearchFragment : BaseFragment() {
    companion object {
        /** The kind of searches this screen keeps. */
        const val CODE = "product"
    }

    override fun getViewModelClass() = ProductPagingViewModel::class.java

    override fun createViewModelFactory(): ApiHelper = ProductRepository(ServiceFactory.create(apiProvider))

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val binding = ProductSearchBinding(root, EditText(context), RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) })
        root.addView(binding.searchText)
        root.addView(Button(context).apply { setText(R.string.search); setOnClickListener { search() } })
        root.addView(binding.recentSearches)
        return binding
    }

    /** The search typed so far. */
    val query = mutableStateOf("")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as ProductSearchBinding).searchText.doAfterTextChanged { SearchQueryStateUpdater(query)(it.toString()) }
        // Creates the shared ApiData instance if needed, so the non-null reads here and in search
        // have one.
        if (ApiData.instance == null) ApiData.instance = ApiData()
        val searches = ApiData.instance!!.getSearches(requireContext(), CODE)
        (binding as ProductSearchBinding).recentSearches.adapter = RecentSearchAdapter(requireContext(), searches, CODE, SetTextFromStringAction(this))
    }

    /** Keeps the query first among the recent searches and lists the products that match it. */
    private fun search() {
        // Surrounding spaces are removed, and a blank query does nothing.
        val text = query.value.trim()
        if (text.isEmpty()) return
        // An earlier copy is removed first, so the query appears once and at the front; [shoes,
        // hats] with "hats" becomes [hats, shoes].
        val searches = ApiData.instance!!.getSearches(requireContext(), CODE).apply { remove(text); add(0, text) }
        ApiData.instance!!.saveProductSearches(requireContext(), searches)
        // The searches are saved even without a configured search URL, but then no list opens.
        val url = ApiData.defaultData?.api_version_info?.api_ams_wc_get_search_products?.apiUrl ?: return
        // The query is URL-encoded and also becomes the list's title; "red shoes" gives
        // ?search=red%20shoes.
        openFragment(ProductListFragment().apply { arguments = bundleOf("postTitle" to text, "product_url" to "$url?search=" + Uri.encode(text)) })
    }
}
