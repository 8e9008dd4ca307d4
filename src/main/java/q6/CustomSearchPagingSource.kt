/*
 * Loads search results from a remote endpoint twenty per request, passing the repository's items
 * through as Any. Each load sets per_page and page in the shared queryMap before calling
 * searchPosts via safeApiCall, so the caller's map is changed too. Any API error or thrown
 * exception becomes LoadResult.Error, and refresh always restarts at page 1.
 */
package q6

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import base.ApiHelper.Companion.safeApiCall
import app.symenex.android.network.ApiResult.ApiResultError
import app.symenex.android.network.ApiResult.ApiResultSuccess
import l6.ProductRepository

class CustomSearchPagingSource(
	private val repository: ProductRepository,
	private val apiUrl: String,
	private val queryMap: HashMap<String, Any?>
) : PagingSource<Int, Any>() {

	override fun getRefreshKey(state: PagingState<Int, Any>): Int = 1

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
		return try {
			val currentPage = params.key ?: 1
			queryMap["per_page"] = 20
			queryMap["page"] = currentPage
			when (val prodResponse =
				safeApiCall { repository.searchPosts(apiUrl, queryMap) }) {
				is ApiResultError -> LoadResult.Error(Exception("Please try again later"))
				is ApiResultSuccess -> {
					val searchProdData = prodResponse.data
					val productCompatibleData: ArrayList<Any> = arrayListOf()
					productCompatibleData.addAll(searchProdData)
					LoadResult.Page(
						data = productCompatibleData,
						prevKey = if (currentPage == 1) {
							null
						} else {
							currentPage - 1
						},
						nextKey = if (searchProdData.isNotEmpty() && searchProdData.size >= 20) {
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
