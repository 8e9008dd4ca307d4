/*
 * A ViewModel holding only its MyAppsRepository across configuration changes.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import l6.MyAppsRepository

class MyAppsViewModel(val repository: MyAppsRepository) : ViewModel()
