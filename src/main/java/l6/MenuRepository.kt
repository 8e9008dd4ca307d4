package l6

import base.ApiHelper
import i6.ApiInterface

/**
 * Holds the service that MenuRequest reads the primary and secondary menus from.
 */
class MenuRepository(
    val api: ApiInterface
) : ApiHelper()
