package l6

import app.symenex.android.network.response.AppsResponse
import base.ApiHelper
import i6.ApiInterface
import retrofit2.Response

/**
 * The builder account's apps, for the merge-app mode.
 */
class MyAppsRepository(
    val api: ApiInterface
) : ApiHelper() {

    suspend fun getAllApps(query: HashMap<String, Any>): Response<AppsResponse> =
        api.getAllApps(buildParams(), query)
}
