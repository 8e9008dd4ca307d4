package app.coupon

/** The code is applied already: shows the (translated) message. */
class CouponAlreadyAppliedHandler(private val fragment: ApplyCouponFragment) : (String) -> Unit {
    override fun invoke(message: String) = fragment.finishApplying(message)
}
