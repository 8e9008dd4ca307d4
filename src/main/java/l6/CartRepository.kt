package l6

import base.ApiHelper
import i6.ApiService

/**
 * Holds the service that the cart's country, points and verify calls use.
 */
class CartRepository(
    val apiService: ApiService
) : ApiHelper()
