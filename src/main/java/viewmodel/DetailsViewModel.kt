/*
 * A ViewModel holding only its DetailsRepository across configuration changes.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import l6.DetailsRepository

class DetailsViewModel(val repository: DetailsRepository) : ViewModel()
