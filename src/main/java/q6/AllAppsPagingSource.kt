package q6

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.symenex.android.network.response.Data
import e8.AppItem
import h6.AppsListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import l6.MyAppsRepository

/**
 * A custom [PagingSource] implementation that loads paginated app data from the remote API.
 * This class interacts with a repository to fetch paginated app data
 * and notifies a listener when a request fails.
 *
 * @param repository The MyAppsRepository instance used for fetching app data.
 * @param search The search term used to filter apps.
 * @param listener A custom listener (AppsListener) to handle interactions like errors.
 */
class AllAppsPagingSource(
	private val repository: MyAppsRepository,
	private val search: String,
	private val listener: AppsListener
) : PagingSource<Int, AppItem>() {

	/**
	 * Provides the refresh key for the paging state, which is used to restart pagination
	 * when the data is refreshed.
	 *
	 * @param state The current paging state.
	 * @return The key of the first page for refresh.
	 */
	override fun getRefreshKey(state: PagingState<Int, AppItem>): Int = 1

	/**
	 * Loads a page of data based on the given `LoadParams`. Handles API calls and maps
	 * responses to `AppItem` objects while managing pagination logic.
	 *
	 * @param params Contains the pagination key (current page).
	 * @return A `LoadResult` representing either the successfully loaded data or an error.
	 */
	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AppItem> {
		// Any exception from the request or the mapping is returned as LoadResult.Error, so it
		// never escapes load() to the pager.
		return try {
			// Retrieve the current page key (default is page 1 if no key exists).
			val currentPage = params.key ?: 1

			// Prepare the query parameters for the API request.
			val queryParams = HashMap<String, Any>().apply {
				this["page"] = currentPage
				// Must stay equal to the 20 in the nextKey check: only a full page of 20 signals
				// that another page may exist.
				this["limit"] = 20
				this["search_field"] = search
				this["product"] = "woocommerce"
			}

			// Fetch the response from the API on the IO dispatcher.
			val response = withContext(Dispatchers.IO) {
				// The map is rebuilt on every load, so each request carries its own page value.
				repository.getAllApps(queryParams)
			}

			// The body is read before the success check; it is null for unsuccessful responses.
			val responseData = response.body()
			// For a successful HTTP response, only a body code of 401 notifies the listener. Other
			// codes go straight to the error result.
			if (response.isSuccessful) {
				// Handle a response whose code is 200.
				if (responseData != null && responseData.code == 200) {
					val dataList: ArrayList<AppItem> = ArrayList()

					// Map the response data into a list of AppItem objects.
					val content: List<Data> = responseData.data ?: emptyList()
					val appItemList = content.map { appItemItem ->
						AppItem().apply {
							name = appItemItem.app_name
							id = appItemItem.id
							clientId = appItemItem.client_id
							clientSecret = appItemItem.client_secret
							image = appItemItem.image
							// Only the codes 2 to 5 have labels. Any other value, including 0 or
							// 1, becomes "Unspecified".
							type = when (appItemItem.website_technology) {
								2 -> "Web to App"
								3 -> "Custom App"
								4 -> "WordPress App"
								5 -> "WooCommerce App"
								else -> "Unspecified"
							}
						}
					}

					// Add the mapped list to the main data list.
					dataList.addAll(appItemList)

					// Determine the previous and next keys for pagination.
					val prevKey = if (currentPage == 1) null else currentPage - 1
					// Example: page 3 with 20 items gives nextKey 4. With 19 or 0 items, nextKey
					// is null and paging stops.
					val nextKey =
						if (responseData.data.isNotEmpty() && responseData.data.size >= 20) {
							currentPage + 1
						} else {
							null
						}

					// Return the successfully loaded page of data.
					return LoadResult.Page(
						data = dataList,
						prevKey = prevKey,
						nextKey = nextKey
					)

				} else if (responseData != null && responseData.code == 401) {
					// Handle unauthorized access (code 401).
					listener.onRequestFailed()
				}
			} else {
				// Handle unsuccessful response.
				listener.onRequestFailed()
			}

			// Return an error if the response is invalid or unsuccessful.
			return LoadResult.Error(Exception("Null Pointer"))

		} catch (exception: Exception) {
			// Catch and return any exception as an error.
			return LoadResult.Error(exception)
		}
	}
}
