package app.symenex.android.network.models.rewards

/** The points a customer wants to spend on an order total. */
data class EffectiveRewardsDiscountModel(val points: Int = 0, val cart_total: String? = null)
