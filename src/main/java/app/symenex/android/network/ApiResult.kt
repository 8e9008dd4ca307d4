package app.symenex.android.network

import app.symenex.android.network.response.ErrorBody

/**
 * The outcome of one API call: its data, or an error with the HTTP code and the parsed error
 * body. networkError is true only for a timeout.
 */
sealed class ApiResult<out T> {
    data class ApiResultSuccess<out T>(val data: T) : ApiResult<T>()
    data class ApiResultError(
        val networkError: Boolean,
        val errorCode: Int?,
        val errorBody: ErrorBody?
    ) : ApiResult<Nothing>()
}
