/*
 * Loads a remote list of pages twenty at a time and turns each into a SelectOptionRow for a
 * selection list. load writes the page number and size into the shared queryMap, calls the
 * repository through safeApiCall, and on success hands the raw data to the callback before mapping
 * it. Errors reach the callback only for the first page, and getRefreshKey always restarts at page
 * 1.
 */
package q6

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import base.ApiHelper.Companion.safeApiCall
import h6.PagesCallback
import app.symenex.android.network.ApiResult.ApiResultError
import app.symenex.android.network.ApiResult.ApiResultSuccess
import l6.PagesRepository
import v7.SelectOptionRow

class CustomPagePagingSource(
	private val repository: PagesRepository,
	private val apiUrl: String,
	private val queryMap: HashMap<String, Any?>,
	private val callback: PagesCallback,
	private val offlineMap: HashMap<String, Any>
) : PagingSource<Int, SelectOptionRow>() {

	override fun getRefreshKey(state: PagingState<Int, SelectOptionRow>): Int = 1

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SelectOptionRow> {
		return try {
			val currentPage = params.key ?: 1
			// queryMap is changed in place, so the caller's map keeps the last requested page and
			// size after each load.
			queryMap["per_page"] = 20
			queryMap["page"] = currentPage
			when (val pagesResponse = safeApiCall {
				repository.getPages(
					apiUrl,
					queryMap,
					offlineMap
				)
			}) {
				is ApiResultError -> {
					// Only a first-page failure notifies the callback; a later page just returns
					// Error to the pager.
					if (pagesResponse.networkError) {
						if (currentPage == 1) {
							callback.onNoInternet()
						}
					} else {
						if (currentPage == 1) {
							callback.onLoadError()
						}
					}
					return LoadResult.Error(Exception("Please try again later"))
				}
				is ApiResultSuccess -> {
					val pagesData = pagesResponse.data
					callback.onPagesLoaded(pagesData)
					val selectedPagesList: ArrayList<SelectOptionRow> = arrayListOf()
					for (pageItem in pagesData) {
						// Prefer the rendered title; fall back to the name when it is missing or empty.
						val pageTitle = pageItem.title?.rendered?.let { it.ifEmpty { null } }
							?: pageItem.name
						val selectModel = SelectOptionRow().apply {
							title = pageTitle
							id = pageItem.id.toString()
							parent = pageItem.parent.toString()
						}
						selectedPagesList.add(selectModel)
					}
					LoadResult.Page(
						data = selectedPagesList,
						prevKey = if (currentPage == 1) {
							null
						} else {
							currentPage - 1
						},
						nextKey = if (pagesData.isNotEmpty() && pagesData.size >= 20) {
							currentPage + 1
						} else {
							null
						}
					)
				}
			}
		} catch (exception: Exception) {
			LoadResult.Error(exception)
		}
	}
}
