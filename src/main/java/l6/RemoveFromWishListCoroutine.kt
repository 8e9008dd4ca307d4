/*
 * Calls api.removeFromWishList with subUrl, headers built by authHeaders(token), then the
 * AddWishList model, in that order.
 */
package l6

import app.symenex.android.network.models.wishlist.AddWishList

suspend fun removeFromWishList(
    repository: ProductDetailsRepository,
    token: String,
    subUrl: String,
    addWishList: AddWishList
) = repository.api.removeFromWishList(subUrl, repository.authHeaders(token), addWishList)
