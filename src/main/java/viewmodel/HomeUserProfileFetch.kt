/*
 * Fetches a user's profile for a url through safeApiCall and stores the wrapped result in the home
 * view model's LiveData.
 */
package viewmodel

import base.ApiHelper.Companion.safeApiCall

class HomeUserProfileFetch(private val viewModel: HomeViewModel, private val userId: String, private val url: String) {
    suspend operator fun invoke() {
        viewModel.userProfileLiveData.value = safeApiCall {
            viewModel.homeRepository.userProfile(userId, url)
        }
    }
}
