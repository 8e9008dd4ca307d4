package l6

import app.symenex.android.network.models.asyncDashboard.DashboardData

/**
 * Loads the dashboard from subPath, a path under the builder's API.
 */
class AsyncDashboardSplashRequest(
    val repository: SplashRepository,
    val subPath: String
) : suspend () -> DashboardData {
    override suspend fun invoke(): DashboardData = getAsyncDashboard(repository, subPath)
}
