/*
 * Requests rating data for a url with the given integer parameters through safeApiCall and stores
 * the wrapped result in the reviews view model's LiveData.
 */
package viewmodel

import base.ApiHelper.Companion.safeApiCall

class ReviewRatingFetch(private val viewModel: ReviewsViewModel, private val url: String, private val request: HashMap<String, Int>) {
    suspend operator fun invoke() {
        viewModel.reviewRatings.value = safeApiCall {
            viewModel.repository.getRatingData(url, request)
        }
    }
}
