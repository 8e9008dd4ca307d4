/*
 * These are Retrofit suspend calls, so they must run in a coroutine. Calls whose return type is
 * not Response throw on a non-2xx status instead of returning a value. The caller supplies the
 * headers of every call as a map.
 */
package i6

import app.symenex.android.network.models.asyncDashboard.DashboardData
import app.symenex.android.network.models.customMenu.CustomMenu
import app.symenex.android.network.models.defaultData.AppSettings
import app.symenex.android.network.models.defaultData.DefaultData
import app.symenex.android.network.models.shipping.ShippingMethodModel
import app.symenex.android.network.models.shipping.ShippingMethodResponse
import app.symenex.android.network.models.userProfile.UserProfileData
import app.symenex.android.network.response.AppsResponse
import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The app builder's API: the app's default data, settings, dashboard and menus, the builder
 * account's apps, and the shipping calls. A url may be a path under the builder's API.
 */
interface ApiInterface {
    /**
     * The whole address comes from url, so any query, such as the language, must already be part
     * of it.
     */
    @GET
    suspend fun getDefaultData(@Url url: String, @HeaderMap headers: Map<String, String>): DefaultData

    @GET
    suspend fun getSettings(@Url url: String, @HeaderMap headers: Map<String, String>): AppSettings

    @GET
    suspend fun getAsyncDashboard(@Url url: String, @HeaderMap headers: Map<String, String>): DashboardData

    /**
     * Adds lang, slug and location as query parameters; the result may be null.
     */
    @GET("app/menu")
    suspend fun getMenu(@Query("lang") lang: String, @Query("slug") menuSlug: String, @Query("location") location: String, @HeaderMap headers: Map<String, String>): CustomMenu?

    @POST("apps")
    suspend fun fetchApps(@HeaderMap params: Map<String, String>, @Body body: HashMap<String, Any>): AppsResponse

    /**
     * Returns Response, so the caller gets the HTTP status and error body instead of an exception.
     * JvmSuppressWildcards keeps the Java type as Map<String, Object>, because Retrofit rejects
     * wildcard parameter types.
     */
    @GET("apps")
    suspend fun getAllApps(@HeaderMap params: Map<String, String>, @QueryMap query: Map<String, @JvmSuppressWildcards Any>): Response<AppsResponse>

    /**
     * The reply is returned as raw JSON.
     */
    @POST("logout")
    suspend fun logout(@HeaderMap params: Map<String, String>): JsonElement

    @POST
    suspend fun updateShippingDetails(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: HashMap<String, Any>): UserProfileData

    /**
     * orderId fills the path segment, so "17" gives "orders/17/shipping".
     */
    @POST("orders/{orderId}/shipping")
    suspend fun saveShippingMethod(@Path("orderId") orderId: String, @HeaderMap headers: Map<String, String>, @Body model: ShippingMethodModel): List<ShippingMethodResponse>
}
