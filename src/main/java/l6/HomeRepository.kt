/*
 * Wraps ApiService calls with headers taken from ApiHelper: the dashboard call uses authHeaders,
 * and the customer calls use buildHeaderMap with the user's id.
 */
package l6

import app.symenex.android.network.models.asyncDashboard.DashboardData
import app.symenex.android.network.models.userProfile.UserProfileData
import app.symenex.android.network.models.wishlist.AddWishList
import base.ApiHelper
import i6.ApiService

/**
 * The home screen's calls: the dashboard, the customer's profile and wish list, and orders.
 */
class HomeRepository(
    val apiService: ApiService
) : ApiHelper() {

    suspend fun asyncDashboard(url: String): DashboardData =
        apiService.getAsyncDashboard(url, authHeaders())

    /**
     * The address comes from url as given, and the headers are built for userId.
     */
    suspend fun userProfile(userId: String, url: String): UserProfileData =
        apiService.userProfile(url, buildHeaderMap(userId))

    suspend fun removeFromWishList(userId: String, wishListId: String, request: AddWishList): ArrayList<String> =
        apiService.removeFromWishList("wishlist/$wishListId/remove", buildHeaderMap(userId), request)
}
