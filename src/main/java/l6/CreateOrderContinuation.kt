/*
 * Submits order parameters to the API service's createOrder, with the token and headers built from
 * userId, and returns the untyped result.
 */
package l6

class CreateOrderContinuation(
    val repository: HomeRepository,
    val token: String,
    val userId: String,
    val params: HashMap<String, Any>
) {
    suspend operator fun invoke(): Any {
        val headers = repository.buildHeaderMap(userId)
        return repository.apiService.createOrder(
            token,
            headers,
            params
        )
    }
}
