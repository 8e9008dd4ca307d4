/*
 * Fetches dashboard data for the splash view model and, only when the call succeeds, saves it into
 * the shared ApiData holder; failures store nothing.
 */
package viewmodel

import app.symenex.android.network.ApiData
import base.ApiHelper
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.asyncDashboard.DashboardData
import l6.AsyncDashboardSplashRequest

suspend fun asyncDashboardSplashCoroutine(
    viewModel: SplashViewModel,
    subPath: String
) {
    val result: ApiResult<DashboardData>? =
        ApiHelper.safeApiCall(AsyncDashboardSplashRequest(viewModel.repository, subPath))

    if(result is ApiResult.ApiResultSuccess) {
        // Creates the holder on first use so the non-null assertion below is always satisfied.
        if(ApiData.instance == null) ApiData.instance = ApiData()
        ApiData.instance!!
            .saveDashboardData(viewModel.dashboard, result.data)
    }
}
