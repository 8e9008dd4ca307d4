/*
 * A ViewModel holding only its repository across configuration changes.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import l6.AdditionalFieldRepository

class AdditionalFieldViewModel(val repository: AdditionalFieldRepository) : ViewModel()
