/*
 * Every call is a Retrofit suspend function, and all of them take a header map. Some also take a
 * token, which goes into the Authorization header. Calls whose return type is not Response throw
 * on a non-2xx status. Path values fill the braces of the path, and QueryMap entries become query
 * parameters. JvmSuppressWildcards keeps Map<String, Any> free of wildcards, which Retrofit
 * rejects.
 */
package i6

import app.symenex.android.network.models.asyncDashboard.DashboardData
import app.symenex.android.network.models.asyncDashboard.Value
import app.symenex.android.network.models.blogCategories.BlogCategories
import app.symenex.android.network.models.cart.CouponModelElement
import app.symenex.android.network.models.cart.VerifyCartItems
import app.symenex.android.network.models.cart.VerifyCartItemsResponse
import app.symenex.android.network.models.checkoutFields.CustomCheckoutField
import app.symenex.android.network.models.countries.CountryData
import app.symenex.android.network.models.customApi.pages.CustomPageList
import app.symenex.android.network.models.iap.IAPModel
import app.symenex.android.network.models.order.CreateOrderResponse
import app.symenex.android.network.models.pagesData.PagesData
import app.symenex.android.network.models.productCategory.ProductCategoryResponse
import app.symenex.android.network.models.reviewRating.ReviewRatingData
import app.symenex.android.network.models.reviews.ReviewItem
import app.symenex.android.network.models.rewards.EffectiveRewardsDiscountModel
import app.symenex.android.network.models.rewards.RewardDiscountModel
import app.symenex.android.network.models.rewards.RewardsData
import app.symenex.android.network.models.submitReview.SubmitReviewData
import app.symenex.android.network.models.userProfile.UserProfileData
import app.symenex.android.network.models.wishlist.AddWishList
import com.google.gson.JsonElement
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The shop's API. Calls given a url take the address the default data names (or a path under
 * the shop's API); the others have a fixed path under it.
 */
interface ApiService {
    /**
     * Sends the token as Authorization next to the other headers; the reply is a list of strings.
     */
    @POST("wishlist")
    suspend fun addWishList(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>, @Body wishList: AddWishList): ArrayList<String>

    /**
     * The address is given whole; HomeRepository passes "wishlist/<id>/remove".
     */
    @POST
    suspend fun removeFromWishList(@Url subUrl: String, @HeaderMap headers: Map<String, String>, @Body wishList: AddWishList): ArrayList<String>

    @POST("customers/password")
    suspend fun changePassword(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>, @Body passwords: HashMap<String, String>): JsonElement

    @POST("customers/forgot-password")
    suspend fun forgotPassword(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>, @Body params: HashMap<String, String>): JsonElement

    /**
     * The coupon to check must be encoded in couponUrl itself.
     */
    @GET
    suspend fun checkCoupon(@Url couponUrl: String, @HeaderMap headers: Map<String, String>): List<CouponModelElement>

    /**
     * Posts to the fixed "orders" path with an explicit token. CreateOrderRequest uses this call
     * after adding the country to the params.
     */
    @POST("orders")
    suspend fun createOrder(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>, @Body params: HashMap<String, Any>): CreateOrderResponse

    /**
     * Same reply type as createOrder, but the address comes from url and no separate Authorization
     * parameter is given.
     */
    @POST
    suspend fun createOrderAt(@Url url: String, @HeaderMap headers: Map<String, String>, @Body params: HashMap<String, Any>): CreateOrderResponse

    /**
     * Retrofit refuses null values in a QueryMap, so each value in query must be non-null even
     * though the type allows null.
     */
    @GET
    suspend fun getOrders(@Url url: String, @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>, @QueryMap query: Map<String, @JvmSuppressWildcards Any?>): List<CreateOrderResponse>

    /**
     * A LinkedHashMap keeps the query parameters in the order they were inserted.
     */
    @GET("pages")
    suspend fun getPageDetails(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>, @QueryMap params: LinkedHashMap<String, String>): PagesData

    @GET
    suspend fun getPages(@Url url: String, @HeaderMap headers: Map<String, String>, @QueryMap query: Map<String, @JvmSuppressWildcards Any?>): PagesData

    @GET("posts")
    suspend fun getPostDetails(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>, @QueryMap params: HashMap<String, Any>): JsonElement

    /**
     * Products found come back as the same Value type that getProductDetails returns.
     */
    @GET
    suspend fun searchProducts(@Url url: String, @HeaderMap headers: Map<String, String>, @QueryMap query: Map<String, @JvmSuppressWildcards Any?>): List<Value>

    /**
     * Returned as raw JSON for the caller to read.
     */
    @GET("payment-methods")
    suspend fun getPaymentMethods(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): JsonElement

    /**
     * The fixed-path form takes a token; userProfile below takes a url and only the header map.
     */
    @GET("customers/me")
    suspend fun getUserProfile(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): UserProfileData

    @GET
    suspend fun userProfile(@Url url: String, @HeaderMap headers: Map<String, String>): UserProfileData

    @POST("customers/billing")
    suspend fun updateBillingDetails(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>, @Body params: HashMap<String, Any>): UserProfileData

    /**
     * Returns the raw OkHttp body, which the caller must read and close. verifyIAPPurchase below
     * does the same at an address given by url.
     */
    @POST("iap/verify")
    suspend fun verifyIapPurchase(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>, @Body iapModel: IAPModel): okhttp3.ResponseBody

    @POST
    suspend fun verifyIAPPurchase(@Url url: String, @HeaderMap headers: Map<String, String>, @Body iapModel: IAPModel): okhttp3.ResponseBody

    @GET
    suspend fun getAsyncDashboard(@Url url: String, @HeaderMap headers: Map<String, String>): DashboardData

    @GET
    suspend fun getCountries(@Url url: String, @HeaderMap headers: Map<String, String>): CountryData

    /**
     * customerId fills the path, so "5" gives "rewards/5".
     */
    @GET("rewards/{customerId}")
    suspend fun getPointsAndRewards(@Path("customerId") customerId: String, @HeaderMap headers: Map<String, String>): RewardsData

    /**
     * Posts the discount model and gets back a list of discounts; DiscountCall wraps this call.
     */
    @POST("rewards/{customerId}/discount")
    suspend fun getEffectiveDiscount(@Path("customerId") customerId: String, @HeaderMap headers: Map<String, String>, @Body model: EffectiveRewardsDiscountModel): List<RewardDiscountModel>

    @GET("checkout/fields")
    suspend fun getCheckoutFields(@HeaderMap headers: Map<String, String>): List<CustomCheckoutField>

    /**
     * orderId goes in the order_id query parameter, and the lines to check go in the body.
     */
    @POST("cart/verify")
    suspend fun verifyCartItems(@Query("order_id") orderId: String, @HeaderMap headers: Map<String, String>, @Body items: VerifyCartItems): VerifyCartItemsResponse

    /**
     * This call and the three below share the "products/{id}" prefix and fill it from productId.
     */
    @GET("products/{id}")
    suspend fun getProductDetails(@Path("id") productId: String, @HeaderMap headers: Map<String, String>): Value

    @GET("products/{id}/points")
    suspend fun getProductPoints(@Path("id") productId: String, @HeaderMap headers: Map<String, String>): RewardsData

    @GET("products/{id}/variations")
    suspend fun getProductVariations(@Path("id") productId: String, @HeaderMap headers: Map<String, String>): List<Value>

    @GET("products/{id}/related")
    suspend fun getRelatedProducts(@Path("id") productId: String, @HeaderMap headers: Map<String, String>): List<Value>

    /**
     * Paging and filters come only from query; the path is fixed.
     */
    @GET("products/reviews")
    suspend fun getReviews(@HeaderMap headers: Map<String, String>, @QueryMap query: Map<String, @JvmSuppressWildcards Any>): List<ReviewItem>

    @POST("products/{id}/reviews")
    suspend fun submitReview(@Path("id") productId: String, @HeaderMap headers: Map<String, String>, @Body body: HashMap<String, Any>): SubmitReviewData

    /**
     * Every query value is an Int.
     */
    @GET
    suspend fun getRatingData(@Url url: String, @HeaderMap headers: Map<String, String>, @QueryMap query: Map<String, @JvmSuppressWildcards Int>): ReviewRatingData

    @GET
    suspend fun getProductCategories(@Url url: String, @HeaderMap headers: Map<String, String>): List<ProductCategoryResponse>

    /**
     * categoryType goes in the type query parameter; getCustomCategories uses the same parameter
     * on "custom-pages".
     */
    @GET("blog/categories")
    suspend fun getBlogCategories(@Query("type") categoryType: String, @HeaderMap headers: Map<String, String>): BlogCategories

    @GET("custom-pages")
    suspend fun getCustomCategories(@Query("type") categoryType: String, @HeaderMap headers: Map<String, String>): CustomPageList

    /**
     * The email goes in the query string as well as whatever the params body holds.
     */
    @POST("customers/login")
    suspend fun login(@Query("email") email: String, @HeaderMap headers: Map<String, String>, @Body params: HashMap<String, String>): UserProfileData

    @POST("customers")
    suspend fun register(@HeaderMap headers: Map<String, String>, @Body params: HashMap<String, String>): UserProfileData

    /**
     * Returns the cookie reply as raw JSON.
     */
    @POST("customers/auth-cookie")
    suspend fun getUserAuthCookies(@HeaderMap headers: Map<String, String>, @Body params: HashMap<String, String>): JsonElement
}
