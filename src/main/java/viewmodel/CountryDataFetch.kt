/*
 * Loads country data for a url through safeApiCall and stores the wrapped result in the profile
 * view model's LiveData.
 */
package viewmodel

import base.ApiHelper.Companion.safeApiCall

class CountryDataFetch(private val viewModel: ProfileViewModel, private val url: String) {
    suspend operator fun invoke() {
        viewModel.countryData.value = safeApiCall {
            viewModel.repository.countryData(url)
        }
    }
}
