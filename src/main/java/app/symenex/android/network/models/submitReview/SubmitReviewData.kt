package app.symenex.android.network.models.submitReview

/** The review the shop stored. */
data class SubmitReviewData(val id: Int = 0, val status: String? = null)
