package app.coupon

/** No code was typed: shows the (translated) add-coupon message. */
class CouponEmptyHandler(private val fragment: ApplyCouponFragment) : (String) -> Unit {
    override fun invoke(message: String) = fragment.finishApplying(message)
}
