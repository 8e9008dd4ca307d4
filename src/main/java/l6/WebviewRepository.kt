/*
 * Shared by the page-details and post-details continuations, which read its apiService and call
 * buildHeaderMap.
 */
package l6

import base.ApiHelper
import i6.ApiService

class WebviewRepository(
    val apiService: ApiService
) : ApiHelper()
