/*
 * Fetches a user's profile through safeApiCall and sets the result on the profile view model's
 * LiveData. It then sets the LiveData back to null, so it holds no result after the call.
 */
package viewmodel

import base.ApiHelper.Companion.safeApiCall

class ProfileUserProfileFetch(private val viewModel: ProfileViewModel, private val userId: String, private val url: String) {
    suspend operator fun invoke() {
        viewModel.userProfile.value = safeApiCall {
            viewModel.repository.userProfile(userId, url)
        }
        viewModel.userProfile.value = null
    }
}
