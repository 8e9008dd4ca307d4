/*
 * A ViewModel holding only its PaymentsRepository across configuration changes.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import l6.PaymentsRepository

class PaymentsViewModel(val repository: PaymentsRepository) : ViewModel()
