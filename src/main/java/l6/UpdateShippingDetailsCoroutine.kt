/*
 * Passes url, the authHeaders(token) result and the body map to
 * apiInterface.updateShippingDetails, returning its result.
 */
package l6

import java.util.HashMap

suspend fun updateShippingDetails(repository: ShippingRepository, url :String,
                                  token :String, body :HashMap<String, Any>) = repository.apiInterface.updateShippingDetails(
    url,repository.authHeaders(token),body)
