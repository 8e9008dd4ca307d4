/*
 * Lets the customer apply a coupon to the cart shared by the checkout's screens. Clicks on Apply
 * go to an ActionClickListener. The coupon view model's live data then reports the result: a found
 * coupon is added to the shared cart's applied coupons, and a translated message reaches
 * finishApplying, which re-enables the button. Separately, the shop's coupons are loaded into a
 * list, and picking one only fills the code field.
 */
package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapters.ActionClickListener
import adapters.CouponListAdapter
import app.symenex.android.network.ApiData
import app.symenex.android.network.ApiResult
import base.ApiHelper
import bindings.CouponFragmentBinding
import com.appmysite.baselibrary.button.AMSButtonComposeView
import core.BaseFragment
import i6.ApiService
import kotlinx.coroutines.launch
import l6.ApplyCouponRepository
import l6.CheckCouponContinuation
import network.ServiceFactory
import utils.TextTranslator
import viewmodel.CartSharedViewModel
import viewmodel.CouponViewModel

/** Applies a coupon to the cart: typed in, or picked from the shop's coupons. */
class ApplyCouponFragment : BaseFragment() {
    /**
     * finishApplying sets this back to true, and it also re-enables the button.
     */
    @JvmField
    var canApply = true

    /** The cart shared by the checkout's screens. */
    val viewModel: CartSharedViewModel by createViewModelLazy(
        CartSharedViewModel::class, ViewModelStoreLambda(this), ViewModelCreationExtrasLambda(this), ViewModelFactoryLambda(this)
    )

    /**
     * This is valid only after createBinding has run, because it casts the base binding to the
     * type built there.
     */
    private val couponBinding get() = binding as CouponFragmentBinding

    override fun getViewModelClass() = CouponViewModel::class.java

    override fun createViewModelFactory(): ApiHelper = ApplyCouponRepository(ServiceFactory.create(apiProvider))

    /**
     * Builds the screen in code, stacking the code field, the Apply button, a hidden progress bar
     * and the coupon list vertically in that order.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val binding = CouponFragmentBinding(root, EditText(context), AMSButtonComposeView(context).apply { text = "Apply" },
            ProgressBar(context).apply { visibility = View.GONE }, RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) })
        listOf(binding.couponCodeInput, binding.applyButton, binding.progressBar, binding.couponList).forEach(root::addView)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val couponViewModel = fragmentViewModel as CouponViewModel
        couponBinding.applyButton.setOnClickListener(ActionClickListener(1, this, couponBinding.applyButton))
        // Each result uses the first coupon of a successful response. An empty list, a missing
        // body or a failed call all count as an invalid coupon.
        couponViewModel.couponLiveData.observe(viewLifecycleOwner) { result ->
            val coupon = (result as? ApiResult.ApiResultSuccess)?.data?.firstOrNull()
            if (coupon != null) viewModel.appliedCoupons.add(coupon)
            TextTranslator.translate(if (coupon != null) "Coupon applied" else "Invalid coupon", ::finishApplying)
        }
        // When the default data has no coupon URL, the list is not loaded, but typing and applying
        // a code still works.
        val couponsUrl = ApiData.defaultData?.api_version_info?.api_ams_wc_get_coupon?.apiUrl ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // CheckCouponContinuation is given the coupon repository and the URL and is run
            // through safeApiCall. Only a success fills the list.
            val coupons = ApiHelper.safeApiCall(CheckCouponContinuation(couponViewModel.repository, couponsUrl))
            // Picking a coupon only fills the code field and ignores the second argument, so the
            // coupon still has to be applied with the button.
            if (coupons is ApiResult.ApiResultSuccess) couponBinding.couponList.adapter =
                CouponListAdapter(coupons.data) { coupon, _ -> couponBinding.couponCodeInput.setText(coupon.code) }
        }
    }

    /** Shows message and readies the screen for the next code. */
    fun finishApplying(message: String) {
        // The translated message can arrive after the fragment is detached. Without this check,
        // requireContext would throw.
        if (!isAdded) return
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        canApply = true
        couponBinding.applyButton.isEnabled = true
        couponBinding.progressBar.visibility = View.GONE
    }
}
