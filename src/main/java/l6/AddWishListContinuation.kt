/*
 * Sends the wish list through the repository's API service, with headers built from userId.
 */
package l6

import app.symenex.android.network.models.wishlist.AddWishList

/**
 * Because it implements a suspend function type, an instance can be passed wherever a suspend
 * lambda is expected.
 */
class AddWishListContinuation(
    val repository: HomeRepository,
    val token: String,
    val userId: String,
    val wishList: AddWishList
) : suspend () -> ArrayList<String> {
    override suspend fun invoke(): ArrayList<String> {
        val headers = repository.buildHeaderMap(userId)
        return repository.apiService.addWishList(
            token,
            headers,
            wishList
        )
    }
}
