/*
 * Supplies apiService and buildHeaderMap to UpdateBillingDetailsContinuation, which calls both on
 * it.
 */
package l6

import base.ApiHelper
import i6.ApiService

class BillingRepository(
    val apiService: ApiService
) : ApiHelper()
