/*
 * A ViewModel holding only its ForgotPasswordRepository across configuration changes.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import l6.ForgotPasswordRepository

class ForgotPasswordViewModel(val repository: ForgotPasswordRepository) : ViewModel()
