/*
 * Holds a WebviewRepository for a screen and declares no state or methods.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import l6.WebviewRepository

class WebviewViewModel(val repository: WebviewRepository) : ViewModel()
