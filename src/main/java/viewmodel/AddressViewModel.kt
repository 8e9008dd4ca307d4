/*
 * Holds address-screen state that callers set through the setter methods and read back later. The
 * saved address map feeds the field getters, and each getter returns an empty string when its key
 * is missing. No method here calls the repository.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.symenex.android.network.models.countries.CountryDataItem
import app.symenex.android.network.models.defaultData.DefaultData
import l6.AddressRepository

/**
 * The address screens' state: whether the address is to become the default one, and what the
 * address form starts from (the saved address, the countries, the sign-in status).
 */
class AddressViewModel(val repository: AddressRepository) : ViewModel() {
    /**
     * Has no value until a caller sets true or false.
     */
    val isDefaultAddress = MutableLiveData<Boolean>()
    var isLoggedIn = false
    var defaultData: DefaultData? = null
    var countries: List<CountryDataItem> = emptyList()
    private var saved: Map<String, String> = emptyMap()

    fun setLoginStatus(loggedIn: Boolean) { isLoggedIn = loggedIn }
    fun Defaultdata(data: DefaultData) { defaultData = data }
    fun setSavedCountryList(list: List<CountryDataItem>) { countries = list }
    /**
     * Replaces the whole map; the getters below read keys such as first_name and postcode from it.
     */
    fun setSavedSelectedCountyy(address: Map<String, String>) { saved = address }

    /**
     * Before any map is set, every getter returns an empty string.
     */
    fun firstnn() = saved["first_name"].orEmpty()
    fun countryLL() = saved["country"].orEmpty()
    fun line1LL() = saved["address_1"].orEmpty()
    fun line2LL() = saved["address_2"].orEmpty()
    fun cityLL() = saved["city"].orEmpty()
    fun countrynameLL() = saved["country_name"].orEmpty()
    fun zipLL() = saved["postcode"].orEmpty()
    fun emailLL() = saved["email"].orEmpty()
    fun phone_noLL() = saved["phone"].orEmpty()
    fun stateLL() = saved["state"].orEmpty()
    fun flagLL() = saved["flag"].orEmpty()
}
