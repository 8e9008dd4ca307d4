/*
 * Builds the common JSON request headers and turns suspend network calls into ApiResult values.
 * The three header helpers all delegate to buildHeaders, which adds Authorization or client_id
 * only when given a non-empty value. safeApiCall runs the call on the IO dispatcher, catches any
 * Throwable and maps HTTP errors, socket timeouts and all other failures to separate error
 * results.
 */
package base

import android.util.Log
import app.symenex.android.network.response.ErrorBody
import utils.Logger
import com.google.gson.Gson
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.symenex.android.network.ApiResult
import retrofit2.HttpException
import java.net.SocketTimeoutException

abstract class ApiHelper {

    /**
     * A new map is built on each call, so callers can add to it freely. Empty defaults leave the
     * header out: buildHeaders(clientId = "42") gives the fixed headers plus client_id=42 and no
     * Authorization.
     */
    fun buildHeaders(authorizationToken:String="",clientId:String=""): HashMap<String, String> {

        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["Accept"] = "application/json"
        headers["X-App-Device-Type"] = "Android"
        headers["X-App-Ver"] = "1.0.0"
        headers["X-App-Code-Ver"] = "2.1.24"
        headers["UDID"] = AppConfig.UDID
        headers["AmsClientID"] = AppConfig.AmsClientID
        headers["AmsClientSecret"] = AppConfig.AmsClientSecret

        // Demo builds authenticate with a fixed token
        if (AppConfig.demoMode) {
            headers["X-App-Demo-Token"] = "DEMO_TOKEN_PLACEHOLDER"
        }

        if(authorizationToken.isNotEmpty()) headers["Authorization"] = authorizationToken
        if(clientId.isNotEmpty()) headers["client_id"] = clientId

        return headers
    }

    /** The headers with an id: sent as client_id. */
    fun buildHeaderMap(id: String = ""): HashMap<String, String> = buildHeaders(clientId = id)

    /** The headers with a token: sent as Authorization. */
    fun authHeaders(token: String = ""): HashMap<String, String> = buildHeaders(authorizationToken = token)

    /** The headers that identify the builder client, for its own API. */
    fun buildParams(): HashMap<String, String> = buildHeaders()

    companion object {
    // Runs the call on the IO dispatcher and turns any failure into an error result
    suspend fun <T> safeApiCall(func: suspend () -> T): ApiResult<T> = withContext(Dispatchers.IO) {

        try {
            // func is invoked once; a normal return is wrapped as success, and any throw falls to
            // the mapping below.
            ApiResult.ApiResultSuccess(func.invoke())
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            Log.d("Some tag", Log.getStackTraceString(throwable.cause))
            // Only a timeout sets the first flag to true; every other failure passes false.
            when (throwable) {
                is HttpException -> {
                    try {
                        val gson  = Gson()
                        // If the response or its error body is null, the !! throws, and a body
                        // that is not valid ErrorBody JSON also throws; both land in the inner
                        // catch, which returns a result with no code and no message.
                        val message = gson.fromJson(
                            throwable.response()?.errorBody()!!.charStream(), ErrorBody::class.java)
                        ApiResult.ApiResultError(false, throwable.code(), message)
                    } catch (ex: Exception) {
                        Logger.log("----->", throwable.toString())
                        ApiResult.ApiResultError(false, null, null)
                    }
                }

                is SocketTimeoutException -> ApiResult.ApiResultError(true, null, null)

                else -> {
                    Logger.log("BaseRepository------>", throwable.toString())
                    ApiResult.ApiResultError(false, null, null)
                }
            }
        }
    }
    }
}
