package l6

import base.ApiHelper
import i6.ApiService

/**
 * Holds the service behind the checkout's additional fields.
 */
class AdditionalFieldRepository(
    val apiService: ApiService
) : ApiHelper()
