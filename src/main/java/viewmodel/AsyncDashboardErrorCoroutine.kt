package viewmodel

import app.symenex.android.network.ApiData
import base.ApiHelper
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.asyncDashboard.DashboardData
import l6.GetAsyncDashboardCoroutine

suspend fun asyncDashboardErrorCoroutine(
    viewModel: DefaultErrorViewModel,
    subPath: String
) {
    val result: ApiResult<DashboardData>? =
        ApiHelper.safeApiCall(GetAsyncDashboardCoroutine(viewModel.repository, subPath))

    // Error responses are dropped here. Only successful dashboard data reaches ApiData.
    if(result is ApiResult.ApiResultSuccess) {
        // ApiData may not exist yet on this path, so it is created before use.
        if(ApiData.getInstance() == null) ApiData.setInstance(ApiData())
        ApiData.getInstance()!!
            .saveDashboardData(viewModel.dashboard, result.data)
    }
}
