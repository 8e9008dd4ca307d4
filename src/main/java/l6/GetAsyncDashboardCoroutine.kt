/*
 * Calls api.getAsyncDashboard with the url and repository's authHeaders() result, returning it
 * directly.
 */
package l6

suspend fun getAsyncDashboard(
    repository: DefaultErrorRepository,
    url: String
) = repository.api.getAsyncDashboard(url,repository.authHeaders())
