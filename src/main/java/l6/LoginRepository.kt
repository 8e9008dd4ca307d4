package l6

import base.ApiHelper
import i6.ApiService

/**
 * Holds the service for login, registration, auth cookies and the profile fetch.
 */
class LoginRepository(
    val apiService: ApiService
) : ApiHelper()
