package l6

import base.ApiHelper
import i6.ApiService

/**
 * Holds the service for a customer's points and the discounts they give.
 */
class RewardsRepository(
    val apiService: ApiService
) : ApiHelper()
