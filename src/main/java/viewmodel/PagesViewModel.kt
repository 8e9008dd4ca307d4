package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.pagesData.PagesData
import base.ApiHelper
import h6.PagesCallback
import l6.PagesRepository
import q6.CustomPagePagingSource

/**
 * The shop's pages: all of them at once for the page tree (pagesLiveData), and page by page for
 * the list (pagingFlow), both from apiUrl with queryParams.
 */
class PagesViewModel(val repository: PagesRepository) : ViewModel() {
    val pagesLiveData: MutableLiveData<ApiResult<PagesData>> = MutableLiveData()
    lateinit var pageListener: PagesCallback
    var apiUrl: String = ""
    var queryParams: HashMap<String, Any> = HashMap()
    private val offlineMap = HashMap<String, Any>()

    val pagingFlow = Pager(PagingConfig(pageSize = 20)) {
        CustomPagePagingSource(repository, apiUrl, HashMap(queryParams), pageListener, offlineMap)
    }.flow.cachedIn(viewModelScope)

    suspend fun fetchPages() {
        val query = HashMap<String, Any?>(queryParams)
        query["per_page"] = 100
        pagesLiveData.value = ApiHelper.safeApiCall { repository.getPages(apiUrl, query, offlineMap) }
    }
}
