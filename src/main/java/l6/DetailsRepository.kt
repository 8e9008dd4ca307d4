package l6

import base.ApiHelper
import i6.ApiService

/**
 * Holds the service behind the blog post details screen.
 */
class DetailsRepository(
    val apiService: ApiService
) : ApiHelper()
