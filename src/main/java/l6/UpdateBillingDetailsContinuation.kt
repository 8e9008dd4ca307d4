/*
 * Sends billing params to updateBillingDetails with the token; unlike the user-based calls, its
 * headers are built from billingId.
 */
package l6

class UpdateBillingDetailsContinuation(
    val repository: BillingRepository,
    val token: String,
    val billingId: String,
    val params: HashMap<String, Any>
) {
    suspend operator fun invoke(): Any {
        val headers = repository.buildHeaderMap(billingId)
        return repository.apiService.updateBillingDetails(
            token,
            headers,
            params
        )
    }
}
