/*
 * Fetches the dashboard for a url through safeApiCall and stores the wrapped result in the home
 * view model's LiveData, so it must run on the main thread.
 */
package viewmodel

import base.ApiHelper.Companion.safeApiCall

class AsyncDashboardFetch(private val viewModel: HomeViewModel, private val url: String) {
    suspend operator fun invoke() {
        viewModel.dashboardLiveData.value = safeApiCall {
            viewModel.homeRepository.asyncDashboard(url)
        }
    }
}
