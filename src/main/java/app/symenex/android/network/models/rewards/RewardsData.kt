package app.symenex.android.network.models.rewards

/** A customer's points and what they are worth. */
data class RewardsData(val points_balance: Int = 0, val points_value: String? = null)
