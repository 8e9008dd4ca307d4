/*
 * Wraps an ApiInterface under the name apiInterface, not api, plus inherited ApiHelper helpers.
 */
package l6

import base.ApiHelper
import i6.ApiInterface

class ShippingRepository(
    val apiInterface: ApiInterface
) : ApiHelper()
