/*
 * Hosts the address editor in a ComposeView. When the countries request finishes, whether it
 * succeeds or not, it draws CountryPickerScreen with this fragment, which supplies the colors,
 * country list and flags below. saveAddress stores the form locally, then either closes the sheet
 * or, for a default address of a signed-in customer, first sends the address as billing details.
 * The colors follow the app's theme mode each time they are read.
 */
package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.symenex.android.network.ApiData
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.countries.CountryDataItem
import base.ApiHelper
import core.BaseFragment
import i6.ApiService
import kotlinx.coroutines.launch
import l6.AddressRepository
import l6.BillingRepository
import l6.UpdateBillingDetailsContinuation
import network.ServiceFactory
import theme.AppTheme
import theme.themeMode
import viewmodel.AddressViewModel

/**
 * The address editor sheet, opened with the checkout's flags: the form of CountryPickerScreen over
 * the countries from the API. Continue saves the address, and a default address also goes to the
 * signed-in customer's billing details.
 */
class FormContext : BaseFragment() {
    /**
     * Dark mode swaps the background and text colors. Fields and dropdowns share the page
     * background, and the line and label colors reuse the border and cursor colors.
     */
    private val dark get() = themeMode == AppTheme.Mode.DARK
    val backgroundColor get() = if (dark) Color(0xFF121212) else Color.White
    val fieldBackgroundColor get() = backgroundColor
    val dropdownColor get() = backgroundColor
    val textColor get() = if (dark) Color.White else Color(0xFF1A1A1A)
    val borderColor = Color(0xFFBDBDBD)
    val lineColor = borderColor
    val cursorColor = Color(0xFF1E5BD8)
    val labelColor = cursorColor
    val viewModel get() = fragmentViewModel as AddressViewModel
    /**
     * Read from ApiData after the request, whether or not it succeeded, so it holds whatever
     * country list ApiData has at that point.
     */
    var mainCountriesList: List<CountryDataItem> = emptyList()
    /**
     * showSetDefault comes from update_profile_in_checkout, while isDefaultAddress is set from
     * radio_default_selection in onViewCreated.
     */
    val showSetDefault get() = arguments?.getBoolean("update_profile_in_checkout") ?: false
    var isDefaultAddress = false
    /**
     * Lazy, so ApiData.instance must exist on first read, which onViewCreated makes sure of.
     */
    val defaultData by lazy { ApiData.instance!!.loadDefaultData(requireContext()) }

    override fun getViewModelClass() = AddressViewModel::class.java

    override fun createViewModelFactory(): ApiHelper = AddressRepository(ServiceFactory.create(apiProvider))

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val compose = ComposeView(requireContext())
        // The binding's root is the ComposeView, which onViewCreated casts the view back to.
        return ViewBinding { compose }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (ApiData.instance == null) ApiData.instance = ApiData()
        isDefaultAddress = arguments?.getBoolean("radio_default_selection") ?: false
        val repository = viewModel.repository
        viewLifecycleOwner.lifecycleScope.launch {
            val countries = ApiHelper.safeApiCall { repository.apiService.getCountries("data/countries", repository.buildHeaders()) }
            // Only a successful response replaces the saved country list.
            if (countries is ApiResult.ApiResultSuccess) ApiData.instance!!.saveCountryList(requireContext(), countries.data)
            mainCountriesList = ApiData.instance!!.getCountryList(requireContext())
            (view as ComposeView).setContent { CountryPickerScreen(this@FormContext)() }
        }
    }

    fun saveAddress(firstName: String, country: String, line2: String, city: String, countryName: String, zip: String,
                    phone: String, state: String, flag: String, line1: String, email: String) {
        // The same map, keyed by names such as first_name, address_1 and postcode, is both saved
        // locally and sent for billing.
        val address = hashMapOf("first_name" to firstName, "country" to country, "address_2" to line2, "city" to city,
            "country_name" to countryName, "postcode" to zip, "phone" to phone, "state" to state, "flag" to flag,
            "address_1" to line1, "email" to email)
        ApiData.instance!!.saveAddress(requireContext(), address)
        val customerId = ApiData.instance!!.getCustomerId(requireContext())
        // A non-default address, or the lack of a signed-in customer, ends here, and the sheet
        // closes right after the local save.
        if (!isDefaultAddress || customerId == null) return parentFragmentManager.popBackStack()
        val billing = BillingRepository(ServiceFactory.create(apiProvider))
        // The billing update runs in the fragment's scope rather than the view's. The sheet closes
        // once the call returns, whatever its result.
        lifecycleScope.launch {
            // The address map is copied into a new HashMap of String to Any for the update.
            ApiHelper.safeApiCall { UpdateBillingDetailsContinuation(billing, "", customerId, HashMap<String, Any>(address))() }
            parentFragmentManager.popBackStack()
        }
    }
}
