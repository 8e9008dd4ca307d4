package app.symenex.android.repository

import base.ApiHelper
import i6.ApiService

/**
 * Holds the service for the blog categories and the custom pages' categories.
 */
class CategoryRepository(
    val apiService: ApiService
) : ApiHelper()
