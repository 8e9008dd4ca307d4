/*
 * Passes the caller-built params straight to getPostDetails, with the token and headers from the
 * no-argument buildHeaderMap.
 */
package l6

class GetPostDetailsContinuation(
    val repository: WebviewRepository,
    val token: String,
    val params: HashMap<String, Any>
) {
    suspend operator fun invoke(): Any {
        val headers = repository.buildHeaderMap()
        return repository.apiService.getPostDetails(
            token,
            headers,
            params
        )
    }
}
