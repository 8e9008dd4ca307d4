/*
 * Adds a product to a customer's wish list. A callback reports whether the product now counts as
 * present, and then the result is posted to wishListLiveData.
 */
package viewmodel

import base.ApiHelper
import app.symenex.android.network.models.wishlist.AddWishList
import l6.AddWishListContinuation
import app.symenex.android.network.ApiResult

suspend fun HomeViewModel.wishList(
    customerId: String,
    addWishList: AddWishList,
    productName: String,
    isAlreadyInWishList: (Boolean) -> Unit,
) {
    val addWishListCall = AddWishListContinuation(
        repository = homeRepository,
        userId = customerId,
        token = "",
        wishList = addWishList
    )

    val response = ApiHelper.safeApiCall(addWishListCall)
    // Success means the item was added, so the callback gets true.
    if (response is ApiResult.ApiResultSuccess) {
        isAlreadyInWishList.invoke(true)
    } else if (response is ApiResult.ApiResultError) {
        // A 409 conflict counts as the product already being in the wish list
        val isDuplicate = (response.errorBody?.data?.status == 409)
        isAlreadyInWishList.invoke(isDuplicate)
    }
    // The callback runs before this update. A response that is neither success nor error skips the
    // callback but is still posted.
    wishListLiveData.value = response
}
