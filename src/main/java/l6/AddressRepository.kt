package l6

import base.ApiHelper
import i6.ApiService

/**
 * Holds the service behind the address screens.
 */
class AddressRepository(
    val apiService: ApiService
) : ApiHelper()
