package app.symenex.android.repository

import base.ApiHelper
import i6.ApiInterface

/**
 * The settings' repository; UnusedViewModel is built from it.
 */
class UnusedRepository(
    val api: ApiInterface
) : ApiHelper()
