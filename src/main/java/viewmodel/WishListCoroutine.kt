/*
 * Calls removeFromWishList for a post, tells the handler whether it succeeded, then publishes the
 * result to wishListResult.
 */
package viewmodel

import base.ApiHelper
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.wishlist.AddWishList
import l6.removeFromWishList

suspend fun wishListCoroutine(
    viewModel: ProductDetailsViewModel,
    token: String,
    jsonObject: AddWishList,
    post: String,
    handler: (Boolean) -> Unit
) {

    val wishListResult = ApiHelper.safeApiCall {
        removeFromWishList(viewModel.repository, token, post, jsonObject) }

    // The handler fires before the LiveData update; anything other than ApiResultSuccess reports
    // false.
    if(wishListResult is ApiResult.ApiResultSuccess) {
        handler.invoke(true)
    } else {
        handler.invoke(false)
    }

    viewModel.wishListResult.value = wishListResult
}
