/*
 * Supplies apiService and buildHeaderMap to ForgotPasswordContinuation, which calls both on it.
 */
package l6

import base.ApiHelper
import i6.ApiService

class ForgotPasswordRepository(
    val apiService: ApiService
) : ApiHelper()
