/*
 * Fetches payment methods using only the token and headers from the no-argument buildHeaderMap,
 * with no request body.
 */
package l6

class GetPaymentMethodsContinuation(
    val repository: PaymentsRepository,
    val token: String
) {
    suspend operator fun invoke(): Any {
        val headers = repository.buildHeaderMap()
        return repository.apiService.getPaymentMethods(
            token,
            headers
        )
    }
}
