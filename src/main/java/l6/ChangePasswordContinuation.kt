/*
 * Sends the password map to the API service's changePassword, with the token and headers built
 * from userId.
 */
package l6

class ChangePasswordContinuation(
    val repository: ProfileRepository,
    val token: String,
    val userId: String,
    val passwords: HashMap<String, String>
) {
    suspend operator fun invoke(): Any {
        val headers = repository.buildHeaderMap(userId)
        return repository.apiService.changePassword(
            token,
            headers,
            passwords
        )
    }
}
