/*
 * Forwards to api.fetchApps, passing the repository's buildParams() result first, then the body.
 */
package l6

import java.util.HashMap

suspend fun fetchApps(
    repository: MyAppsRepository,
    body :HashMap<String, Any>
) = repository.api.fetchApps(repository.buildParams(),body)
