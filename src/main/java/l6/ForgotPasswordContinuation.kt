/*
 * Puts the email into a one-entry map under "email" and sends it, with the token and no-argument
 * headers, to forgotPassword.
 */
package l6

class ForgotPasswordContinuation(
    val repository: ForgotPasswordRepository,
    val token: String,
    val email: String
) {
    suspend operator fun invoke(): Any {
        val headers = repository.buildHeaderMap()
        val params = HashMap<String, String>()
        params["email"] = email
        return repository.apiService.forgotPassword(
            token,
            headers,
            params
        )
    }
}
