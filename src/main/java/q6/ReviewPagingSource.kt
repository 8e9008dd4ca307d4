/*
 * Feeds review pages to Paging. Each load copies the base query, adds the page size, the page
 * number and the optional rating, then asks the repository through safeApiCall.
 */
package q6

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.symenex.android.network.ApiResult.ApiResultError
import app.symenex.android.network.ApiResult.ApiResultSuccess
import app.symenex.android.network.models.reviews.ReviewItem
import base.ApiHelper.Companion.safeApiCall
import l6.ReviewRepository

/**
 * Pages through reviews, 20 at a time; reviewFilter, when set, keeps only reviews with that
 * rating.
 */
class ReviewPagingSource(
	private val repository: ReviewRepository,
	private val reviewFilter: String,
	private val queryParams: HashMap<String, Any>
) : PagingSource<Int, ReviewItem>() {

	/**
	 * A refresh always starts again from page 1, whatever position was in view.
	 */
	override fun getRefreshKey(state: PagingState<Int, ReviewItem>): Int = 1

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ReviewItem> {
		val currentPage = params.key ?: 1
		val query = HashMap(queryParams)
		query["per_page"] = 20
		query["page"] = currentPage
		if (reviewFilter.isNotEmpty()) query["rating"] = reviewFilter
		// Any error becomes one fixed message. A page of fewer than 20 ends paging: 20 reviews on
		// page 3 give nextKey 4, while 7 give null.
		return when (val reviews = safeApiCall { repository.getReviews(query) }) {
			is ApiResultError -> LoadResult.Error(Exception("Please try again later"))
			is ApiResultSuccess -> LoadResult.Page(
				data = reviews.data,
				prevKey = if (currentPage == 1) null else currentPage - 1,
				nextKey = if (reviews.data.size >= 20) currentPage + 1 else null
			)
		}
	}
}
