package l6

class CheckCouponContinuation(
    val repository: ApplyCouponRepository,
    val couponCode: String
) {
    suspend operator fun invoke(): Any {
        val headers = repository.buildHeaderMap()
        // The coupon code goes before the headers, and no token is passed.
        return repository.apiService.checkCoupon(
            couponCode,
            headers
        )
    }
}
