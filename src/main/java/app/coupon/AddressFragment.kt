/*
 * Builds the checkout's address step in code. It loads the signed-in customer's profile and, only
 * if that succeeds, adds a billing summary and three tappable actions to the page. Each action is
 * a small callable object given this fragment, so the flags below, taken from the arguments or
 * from radioDefaultSelection, are available to it. Without a customer id, or when the profile call
 * fails, the page stays empty.
 */
package app.coupon

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import api.ApiUrls
import app.symenex.android.network.ApiData
import app.symenex.android.network.ApiResult
import base.ApiHelper
import core.BaseFragment
import i6.ApiService
import kotlinx.coroutines.launch
import l6.AddressRepository
import l6.ProfileRepository
import network.ServiceFactory
import viewmodel.AddressViewModel

/**
 * The checkout's address step: the signed-in customer's billing and shipping addresses, a
 * set-as-default choice, editing, and Continue, which checks the addresses first.
 */
class AddressFragment : BaseFragment() {
    /**
     * Both flags are false when the fragment has no arguments or the key is missing.
     */
    val fromCartScreen get() = arguments?.getBoolean("from_cart_screen") ?: false
    val updateProfileInCheckout get() = arguments?.getBoolean("update_profile_in_checkout") ?: false
    var radioDefaultSelection = false
    val canSetDefault get() = ApiData.instance?.getCustomerId(requireContext()) != null
    val countryViewModel get() = fragmentViewModel as AddressViewModel

    override fun getViewModelClass() = AddressViewModel::class.java

    override fun createViewModelFactory(): ApiHelper = AddressRepository(ServiceFactory.create(apiProvider))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val page = binding.root as LinearLayout
        fun action(text: String, run: () -> Unit) = page.addView(TextView(page.context).apply { this.text = text; setOnClickListener { run() } })
        // The shared ApiData is created here if it does not exist yet, because the next line
        // dereferences it with !!.
        if (ApiData.instance == null) ApiData.instance = ApiData()
        // Without a stored customer id nothing more happens: no profile request is made and no
        // actions are added.
        val customerId = ApiData.instance!!.getCustomerId(requireContext()) ?: return
        val profiles = ProfileRepository(ServiceFactory.create(apiProvider))
        viewLifecycleOwner.lifecycleScope.launch {
            val profile = ApiHelper.safeApiCall { profiles.userProfile(customerId, "${ApiUrls.wpApiBase}/customers/$customerId") }
            // Any result other than a success ends the coroutine here and adds neither the address
            // nor the actions.
            if (profile !is ApiResult.ApiResultSuccess) return@launch
            page.addView(TextView(page.context).apply { text = profile.data.billing?.run { "$first_name $last_name, $address_1, $city" } })
            // The default choice starts from radioDefaultSelection and is held in this state
            // object, which the toggle action receives.
            val isDefault = mutableStateOf(radioDefaultSelection)
            action("Set as default address") { ToggleDefaultSelectionAction(this@AddressFragment, isDefault)() }
            // Opened from the cart, the edit action uses the cart's own address sheet; otherwise
            // it uses the general one.
            action("Edit address") { if (fromCartScreen) OpenCartAddressSheetAction(this@AddressFragment)() else OpenAddressSheetAction(this@AddressFragment)() }
            // Both addresses are passed exactly as loaded, and billing may be null.
            action("Continue") { ValidateAddressFieldsAction(profile.data.billing, profile.data.shipping, this@AddressFragment)() }
        }
    }
}
