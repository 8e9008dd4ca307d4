package viewmodel

import androidx.lifecycle.ViewModel
import l6.AddressRepository

class AddressViewModel(val repository: AddressRepository) : ViewModel()
