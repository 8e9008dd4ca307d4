/*
 * Gives CheckCouponContinuation its apiService and the buildHeaderMap it calls.
 */
package l6

import base.ApiHelper
import i6.ApiService

class ApplyCouponRepository(
    val apiService: ApiService
) : ApiHelper()
