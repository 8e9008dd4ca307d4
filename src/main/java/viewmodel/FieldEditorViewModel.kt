/*
 * A ViewModel holding only its FieldEditorRepository across configuration changes.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import l6.FieldEditorRepository

class FieldEditorViewModel(val repository: FieldEditorRepository) : ViewModel()
