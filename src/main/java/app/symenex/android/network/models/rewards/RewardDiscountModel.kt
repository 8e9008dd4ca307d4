package app.symenex.android.network.models.rewards

/** A discount that spent points give. */
data class RewardDiscountModel(val points: Int = 0, val discount: String? = null)
