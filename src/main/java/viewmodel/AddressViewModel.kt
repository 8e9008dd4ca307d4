package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import l6.AddressRepository

/** The address step's state: whether the address is to become the default one. */
class AddressViewModel(val repository: AddressRepository) : ViewModel() {
    val isDefaultAddress = MutableLiveData<Boolean>()
}
