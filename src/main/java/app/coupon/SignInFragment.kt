/*
 * Builds a sign-in form in code: an email field, a password field and a button, added to the
 * binding's root in that order. The button starts the login call. A successful login then asks for
 * the auth cookie with the profile's email and the password field's current text. A successful
 * cookie call runs keepCustomer, which saves the customer, marks the user as signed in and pops
 * the back stack. Either call's error is shown through the hosting HomeActivity.
 */
package app.coupon

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.symenex.android.R
import app.symenex.android.network.ApiData
import app.symenex.android.network.ApiResult
import app.symenex.android.ui.activities.HomeActivity
import base.ApiHelper
import core.BaseFragment
import i6.ApiService
import l6.LoginRepository
import network.ServiceFactory
import viewmodel.LoginViewModel
import viewmodel.getUserAuthCookies
import viewmodel.performLogin

/**
 * Signs a customer in with email and password. The customer's id and auth cookie are kept for the
 * calls that need them, and the screen goes back; a refused sign-in shows the API's message.
 */
class SignInFragment : BaseFragment() {
    /**
     * Casts the base fragment's view model to LoginViewModel, the class that getViewModelClass
     * names.
     */
    private val loginViewModel get() = fragmentViewModel as LoginViewModel

    override fun getViewModelClass() = LoginViewModel::class.java

    /**
     * The repository wraps a service built from apiProvider.
     */
    override fun createViewModelFactory(): ApiHelper = LoginRepository(ServiceFactory.create(apiProvider))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root must be a LinearLayout, or this cast throws.
        val page = binding.root as LinearLayout
        val email = EditText(page.context).apply { setHint(R.string.email) }
        val password = EditText(page.context).apply {
            setHint(R.string.password)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        listOf(email, password).forEach(page::addView)
        page.addView(Button(page.context).apply {
            setText(R.string.sign_in)
            // Only the email is trimmed. The password goes unchanged under the "password" key.
            setOnClickListener { loginViewModel.performLogin(email.text.toString().trim(), hashMapOf("password" to password.text.toString())) }
        })
        // On success the cookie request uses the email from the returned profile, not the typed
        // text, and rereads the password field at that moment.
        loginViewModel.loginLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.ApiResultSuccess -> loginViewModel.getUserAuthCookies(result.data.email.orEmpty(), password.text.toString())
                is ApiResult.ApiResultError -> showError(result)
            }
        }
        // On success the "cookie" string is read from the JSON object and handed to keepCustomer.
        loginViewModel.userAuthCookiesLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.ApiResultSuccess -> keepCustomer(result.data.asJsonObject["cookie"].asString)
                is ApiResult.ApiResultError -> showError(result)
                // A null value does nothing.
                null -> Unit
            }
        }
    }

    /**
     * The host must be HomeActivity. When the error body or its message is null, the
     * loading_failed string is shown instead.
     */
    private fun showError(error: ApiResult.ApiResultError) =
        (requireActivity() as HomeActivity).showError(error.errorBody?.message ?: getString(R.string.loading_failed))

    /** Keeps the signed-in customer and goes back. */
    private fun keepCustomer(cookie: String) {
        val context = requireContext()
        // loginLiveData must still hold the success that started the cookie call. That profile's
        // id is the one saved.
        val profile = (loginViewModel.loginLiveData.value as ApiResult.ApiResultSuccess).data
        // Creates the shared ApiData if nothing has yet.
        if (ApiData.instance == null) ApiData.instance = ApiData()
        ApiData.instance!!.saveCustomerId(context, profile.id.toString())
        ApiData.instance!!.saveAuthToken(context, cookie)
        // This flag goes to its own preferences file, not to ApiData's "app_data".
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putBoolean("isLoggedIn", true).apply()
        parentFragmentManager.popBackStack()
    }
}
