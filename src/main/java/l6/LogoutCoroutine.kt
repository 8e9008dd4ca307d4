/*
 * Calls api.logout with only the repository's buildParams() result and sends no body.
 */
package l6

suspend fun logout(
    repository: MyAppsRepository
) = repository.api.logout(repository.buildParams())
