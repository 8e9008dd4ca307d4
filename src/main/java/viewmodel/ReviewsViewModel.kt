/*
 * Holds review state: a paged stream of reviews, plus LiveData for ratings and submission results.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.symenex.android.network.models.reviewRating.ReviewRatingData
import app.symenex.android.network.models.submitReview.SubmitReviewData
import q6.ReviewPagingSource
import l6.ReviewRepository
import app.symenex.android.network.ApiResult

class ReviewsViewModel(val repository: ReviewRepository) : ViewModel() {

    /**
     * The Pager reads this field and queryParams each time it creates a new ReviewPagingSource.
     * Changes take effect only after the source is invalidated or the list refreshes.
     */
    var reviewFilter: String = ""
    var queryParams: HashMap<String, Any> = hashMapOf()

    /**
     * Loads 20 items per page, the first load included, with no placeholders. cachedIn keeps
     * loaded pages across collectors for the lifetime of viewModelScope.
     */
    val reviewPages = Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20)
    ) {
        ReviewPagingSource(repository, reviewFilter, queryParams)
    }.flow.cachedIn(viewModelScope)

    val reviewRatings: MutableLiveData<ApiResult<ReviewRatingData>> = MutableLiveData()
    val submitResult: MutableLiveData<ApiResult<SubmitReviewData>> = MutableLiveData()
}
