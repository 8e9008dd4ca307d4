package l6

import base.ApiHelper
import i6.ApiService

/**
 * Holds the service for the custom pages' blog categories.
 */
class CustomPageRepository(
    val apiService: ApiService
) : ApiHelper()
