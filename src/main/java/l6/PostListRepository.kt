package l6

import base.ApiHelper
import i6.ApiService

/**
 * Holds the service behind the post list.
 */
class PostListRepository(
    val apiService: ApiService
) : ApiHelper()
