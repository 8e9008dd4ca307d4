package q6

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import base.ApiHelper.Companion.safeApiCall
import g6.NoInternetException
import h6.OrdersCallback
import app.symenex.android.network.ApiResult.ApiResultError
import app.symenex.android.network.ApiResult.ApiResultSuccess
import l6.OrdersRepository

/**
 * [PagingSource] implementation for paginating through orders.
 * This class fetches data in pages from a remote source.
 *
 * @param repository The orders repository to fetch data from.
 * @param apiUrl The URL of the API endpoint.
 * @param queryMap The query parameters for the API request.
 * @param token The token passed along with the request.
 * @param callback The callback to handle UI updates or responses.
 */
class MyOrdersPagingSource(
	private val repository: OrdersRepository,
	private val apiUrl: String,
	private val queryMap: HashMap<String, Any?>,
	private val token: String,
	private val callback: OrdersCallback
) : PagingSource<Int, Any>() {

	override fun getRefreshKey(state: PagingState<Int, Any>): Int = 1

	/**
	 * Loads a single page of orders from the remote source.
	 */
	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
		return try {
			// Determine the current page to load (defaults to the first page).
			val currentPage = params.key ?: 1
			// This writes into the caller's map, so it keeps the last page number. The 20 must
			// agree with the nextKey size check.
			queryMap["per_page"] = 20
			queryMap["page"] = currentPage

			// Make the API call and handle the response.
			when (val ordersResponse = safeApiCall {
				repository.getOrders(
					apiUrl,
					token,
					queryMap
				)
			}) {
				// Handle API error response.
				is ApiResultError -> {
					// A failure on the first page reports the empty state; later pages keep the orders shown.
					callback.updateEmptyState(currentPage == 1)
					// Only a network failure on the first page yields NoInternetException. Later
					// pages and other errors get a generic Exception, so the initial offline case
					// can be told apart by type.
					if (ordersResponse.networkError && currentPage == 1) {
						LoadResult.Error(NoInternetException())
					} else {
						LoadResult.Error(Exception("Please try again later"))
					}
				}
				// Handle successful API response.
				is ApiResultSuccess -> {
					val ordersData = ordersResponse.data
					// Only an empty first page means there are no orders.
					callback.updateEmptyState(ordersData.isEmpty() && currentPage == 1)
					val ordersCompatibleData: ArrayList<Any> = arrayListOf()
					ordersCompatibleData.addAll(ordersData)
					LoadResult.Page(
						data = ordersCompatibleData,
						// Determine the key for the previous page.
						prevKey = if (currentPage == 1) {
							null
						} else {
							currentPage - 1
						},
						// Determine the key for the next page.
						nextKey = if (ordersData.isNotEmpty() && ordersData.size >= 20) {
							currentPage + 1
						} else {
							null
						}
					)
				}
			}
		} catch (exception: Exception) {
			// Handle any other unexpected exceptions.
			LoadResult.Error(exception)
		}
	}
}
