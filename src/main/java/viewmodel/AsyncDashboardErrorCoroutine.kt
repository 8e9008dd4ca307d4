/*
 * Runs the dashboard request for the error screen's view model and saves the returned data into
 * the shared ApiData holder only on success.
 */
package viewmodel

import app.symenex.android.network.ApiData
import base.ApiHelper
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.asyncDashboard.DashboardData
import l6.AsyncDashboardSplashRequest

suspend fun asyncDashboardErrorCoroutine(
    viewModel: DefaultErrorViewModel,
    subPath: String
) {
    val result: ApiResult<DashboardData>? =
        ApiHelper.safeApiCall(AsyncDashboardSplashRequest(viewModel.repository, subPath))

    if(result is ApiResult.ApiResultSuccess) {
        // Creates the holder lazily so the non-null assertion below cannot fail.
        if(ApiData.instance == null) ApiData.instance = ApiData()
        ApiData.instance!!
            .saveDashboardData(viewModel.dashboard, result.data)
    }
}
