/*
 * Shows the signed-in customer's orders as a paged list, added under an empty-state text in the
 * binding's root layout. It reads the auth token and the orders endpoint URL from ApiData, then
 * builds a Pager over MyOrdersPagingSource with the view model's repository. Pages stream into
 * OrdersAdapter for as long as the view lives. The paging source receives this fragment as its
 * OrdersCallback, whose updateEmptyState toggles the empty text. Each order row nests its own list
 * of line items, and tapping a line opens that product's detail screen.
 */
package app.coupon

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.LineItemsAdapter
import app.symenex.android.R
import app.symenex.android.network.ApiData
import app.symenex.android.network.models.asyncDashboard.Value
import app.symenex.android.network.models.order.CreateOrderResponse
import base.ApiHelper
import core.BaseFragment
import h6.OrdersCallback
import i6.ApiService
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import l6.OrdersRepository
import network.ServiceFactory
import q6.MyOrdersPagingSource
import viewmodel.MyOrdersViewModel

/** The signed-in customer's orders, page by page, each with its lines; a line opens its product. */
class MyOrdersFragment : BaseFragment(), OrdersCallback {
    /**
     * Set in onViewCreated before any early return, so updateEmptyState can use it even when there
     * is no token.
     */
    private lateinit var emptyText: TextView

    override fun getViewModelClass() = MyOrdersViewModel::class.java

    override fun createViewModelFactory(): ApiHelper = OrdersRepository(ServiceFactory.create(apiProvider))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val page = binding.root as LinearLayout
        emptyText = TextView(page.context).apply { setText(R.string.no_orders); visibility = View.GONE }
        page.addView(emptyText)
        // Creates the shared ApiData instance if needed, so the non-null reads below have one.
        if (ApiData.instance == null) ApiData.instance = ApiData()
        // With no token, the empty message is shown and no list is built.
        val token = ApiData.instance!!.getAuthToken(requireContext()) ?: return updateEmptyState(true)
        // Without a configured orders URL the screen stops here, showing neither a list nor the
        // empty message.
        val url = ApiData.instance!!.loadDefaultData(requireContext()).api_version_info?.api_ams_wc_get_orders?.apiUrl ?: return
        val orders = OrdersAdapter()
        page.addView(RecyclerView(page.context).apply { layoutManager = LinearLayoutManager(context); adapter = orders })
        val repository = (fragmentViewModel as MyOrdersViewModel).repository
        // Pages hold 20 items. The factory runs for each paging generation, so every refresh gets
        // a new source with an empty query map.
        val pager = Pager(PagingConfig(pageSize = 20)) { MyOrdersPagingSource(repository, url, HashMap(), token, this) }
        // collectLatest drops the previous PagingData when a newer one arrives. The view lifecycle
        // scope ends collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { pager.flow.collectLatest(orders::submitData) }
    }

    override fun updateEmptyState(isEmpty: Boolean) {
        // Posted to the view so the change runs on the main thread, whichever thread calls it.
        emptyText.post { emptyText.visibility = if (isEmpty) View.VISIBLE else View.GONE }
    }

    private fun openProduct(productId: Int) =
        openFragment(ProductDetailFragment.of(Value(id = productId)))

    /** An order: its number, status and total over its lines. */
    private inner class OrdersAdapter : PagingDataAdapter<Any, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any>() {
        // Two items are the same order when their ids match.
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as CreateOrderResponse).id == (newItem as CreateOrderResponse).id

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Nothing is drawn for a placeholder or an item that is not an order.
            val order = getItem(position) as? CreateOrderResponse ?: return
            val row = holder.itemView as LinearLayout
            // Rows are recycled, so the previous order's views are cleared before this order's
            // views are added.
            row.removeAllViews()
            row.addView(TextView(row.context).apply { text = "#${order.id}  ${order.status.orEmpty()}  ${order.total.orEmpty()}"; textSize = 18f })
            row.addView(RecyclerView(row.context).apply {
                layoutManager = LinearLayoutManager(context)
                // Each bind creates a new nested list. A tapped line passes its product id to
                // openProduct.
                adapter = LineItemsAdapter(order.line_items, ::openProduct)
            })
        }
    }
}
