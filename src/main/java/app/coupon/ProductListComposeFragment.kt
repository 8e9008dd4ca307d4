/*
 * Shows products in Compose: a search field, a reload entry, and one numbered row for each product
 * whose name contains the query. The product list lives in a state field that onViewCreated fills
 * from the search endpoint, so the screen redraws when data arrives. Filtering runs on every
 * recomposition. Rows are drawn by an ItemsRenderer over ProductListContent, which is rebuilt
 * whenever the filtered list changes.
 */
package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.symenex.android.network.ApiData
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.asyncDashboard.Value
import app.symenex.android.ui.activities.HomeActivity
import base.ApiHelper
import i6.ApiService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import l6.ProductRepository
import network.ServiceFactory

/** The shop's products, numbered, under a search that narrows them and a reload. */
class ProductListComposeFragment : Fragment() {
    /**
     * Kept outside the composition so it survives recomposition and can be set from the loading
     * coroutine.
     */
    private val products = mutableStateOf<List<Value>>(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            // Remembered only within the composition, so the query starts empty when the view is
            // recreated.
            val query = remember { mutableStateOf("") }
            // Matches substrings regardless of case. An empty query matches every product, and a
            // null name counts as empty.
            val shown = products.value.filter { it.name.orEmpty().contains(query.value, ignoreCase = true) }
            // The renderer is rebuilt only when the filtered list changes.
            val renderer = remember(shown) { ItemsRenderer(ProductListContent(shown), Ref.IntRef()) }
            key(shown) { LazyColumn {
                item { TextField(query.value, SetStateOnInputChange(query), Modifier.height(64.dp), label = { Text("Search products") }) }
                item { Text("Reload", Modifier.clickable { FetchIapProductsCoroutine(this@ProductListComposeFragment).run() }) }
                // Draws one row for each filtered product through the renderer, with a changed
                // mask of 0.
                items(shown.size) { index -> renderer.invoke(this, index, currentComposer, 0) }
            } }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a configured search URL the list stays empty.
        val url = ApiData.defaultData?.api_version_info?.api_ams_wc_get_search_products?.apiUrl ?: return
        val repository = ProductRepository(ServiceFactory.create(ApiService::class.java))
        viewLifecycleOwner.lifecycleScope.launch {
            // Asks for 20 products. A failed call leaves the current list unchanged.
            val found = ApiHelper.safeApiCall { repository.searchPosts(url, hashMapOf("per_page" to 20)) }
            if (found is ApiResult.ApiResultSuccess) products.value = found.data
        }
    }

    /** Opens page in place of the screen it sits in. */
    fun openPage(page: Fragment) = (requireActivity() as HomeActivity).replaceFragment(page, true)
}
