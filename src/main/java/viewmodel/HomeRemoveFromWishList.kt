/*
 * Removes an entry from the user's wish list and reports through onResult whether the removal
 * counts as done. It then publishes the raw result to wishListIds, so the callback fires before
 * observers see it.
 */
package viewmodel

import app.symenex.android.network.models.wishlist.AddWishList
import base.ApiHelper.Companion.safeApiCall
import app.symenex.android.network.ApiResult

class HomeRemoveFromWishList(private val viewModel: HomeViewModel, private val wishListId: String, private val request: AddWishList, private val userId: String, private val onResult: (Boolean) -> Unit) {
    suspend operator fun invoke() {
        val data = safeApiCall {
            viewModel.homeRepository.removeFromWishList(userId, wishListId, request)
        }
        when(data) {
            is ApiResult.ApiResultSuccess -> {
                onResult(true)
            }
            is ApiResult.ApiResultError -> {
                // A 409 status in the error body counts as success; any other status, or a missing
                // body, reports false.
                onResult(data.errorBody?.data?.status == 409)
            }
        }
        viewModel.wishListIds.value = data
    }
}
