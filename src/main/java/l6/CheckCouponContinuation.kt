/*
 * Checks a coupon code through the API service and returns its coupon elements; no token or userId
 * is sent.
 */
package l6

import app.symenex.android.network.models.cart.CouponModelElement

class CheckCouponContinuation(
    val repository: ApplyCouponRepository,
    val couponCode: String
) : suspend () -> List<CouponModelElement> {
    override suspend fun invoke(): List<CouponModelElement> {
        val headers = repository.buildHeaderMap()
        return repository.apiService.checkCoupon(
            couponCode,
            headers
        )
    }
}
