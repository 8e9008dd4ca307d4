package viewmodel

import base.ApiHelper
import kotlinx.coroutines.CoroutineScope
import l6.CheckCouponContinuation
import kotlin.coroutines.Continuation

/** Checks the coupon at url with the shop and publishes the answer on the view model. */
class ApplyCouponAction(
    private val viewModel: CouponViewModel,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.couponLiveData.value = ApiHelper.safeApiCall(CheckCouponContinuation(viewModel.repository, url))
    }
}
