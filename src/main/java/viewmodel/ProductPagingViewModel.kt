/*
 * Exposes a product search as a paged stream of 20-item pages, cached in viewModelScope.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import q6.CustomSearchPagingSource
import l6.ProductRepository

class ProductPagingViewModel(val repository: ProductRepository): ViewModel() {
    var apiUrl: String = ""
    var searchQuery: String = ""
    val filters: HashMap<String, Any?> = HashMap()

    /**
     * Each new source reads apiUrl and searchQuery at creation, so changes apply only from the
     * next source; search is written into the shared filters map.
     */
    val flow = Pager(
        config = PagingConfig(pageSize = 20),
        initialKey = null,
        pagingSourceFactory = {
            CustomSearchPagingSource(
                repository, apiUrl, filters.apply { put("search", searchQuery) }
            )
        }
    ).flow.cachedIn(viewModelScope)


}
