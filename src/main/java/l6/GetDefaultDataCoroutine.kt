/*
 * Calls api.getDefaultData with the url and repository's authHeaders() result, returning it
 * directly.
 */
package l6

suspend fun getDefaultData(
    repository: DefaultErrorRepository,
    url: String
) = repository.api.getDefaultData(url,repository.authHeaders())
