package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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

    override fun createViewModelFactory(): ApiHelper = ProductRepository(ServiceFactory.create(apiProvider) as ApiService)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val binding = ProductSearchBinding(root, EditText(context), RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) })
        root.addView(binding.searchText)
        root.addView(binding.recentSearches)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (ApiData.instance == null) ApiData.instance = ApiData()
        val searches = ApiData.instance!!.getSearches(requireContext(), CODE)
        (binding as ProductSearchBinding).recentSearches.adapter = RecentSearchAdapter(requireContext(), searches, CODE, SetTextFromStringAction(this))
    }
}
