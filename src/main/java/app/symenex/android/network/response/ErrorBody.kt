package app.symenex.android.network.response

/** The JSON error body the shop API answers with, e.g. {"code":..,"message":..,"data":{"status":409}}. */
data class ErrorBody(
    val code: String? = null,
    val message: String? = null,
    val data: ErrorData? = null
) {
    data class ErrorData(val status: Int? = null)
}
