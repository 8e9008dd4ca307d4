/*
 * Holds an ApiInterface as api and inherits helpers such as authHeaders from ApiHelper.
 */
package l6

import base.ApiHelper
import i6.ApiInterface

class DefaultErrorRepository(
    val api: ApiInterface
) : ApiHelper()
