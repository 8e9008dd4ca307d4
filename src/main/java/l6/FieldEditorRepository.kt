package l6

import base.ApiHelper
import i6.ApiService

/**
 * Holds the service behind the profile field editor.
 */
class FieldEditorRepository(
    val apiService: ApiService
) : ApiHelper()
