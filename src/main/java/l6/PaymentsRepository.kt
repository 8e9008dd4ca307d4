/*
 * Serves both the payment-methods and user-profile continuations, which read its apiService and
 * call buildHeaderMap.
 */
package l6

import base.ApiHelper
import i6.ApiService

class PaymentsRepository(
    val apiService: ApiService
) : ApiHelper()
