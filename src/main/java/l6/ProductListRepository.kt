/*
 * Supplies apiService and buildHeaderMap to VerifyIapPurchaseContinuation for its verification
 * call.
 */
package l6

import base.ApiHelper
import i6.ApiService

class ProductListRepository(
    val apiService: ApiService
) : ApiHelper()
