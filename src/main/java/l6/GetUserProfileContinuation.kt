/*
 * Fetches the user profile through the payments repository; userId goes only into the header map,
 * not into the call itself.
 */
package l6

class GetUserProfileContinuation(
    val repository: PaymentsRepository,
    val token: String,
    val userId: String
) {
    suspend operator fun invoke(): Any {
        val headers = repository.buildHeaderMap(userId)
        return repository.apiService.getUserProfile(
            token,
            headers
        )
    }
}
