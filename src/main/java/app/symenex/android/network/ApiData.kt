package app.symenex.android.network

import android.content.Context
import app.symenex.android.network.models.asyncDashboard.DashboardData
import app.symenex.android.network.models.cart.CartProductItem
import app.symenex.android.network.models.countries.CountryDataItem
import app.symenex.android.network.models.defaultData.DefaultData
import app.symenex.android.network.models.pagesData.PagesData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's local store: what it loaded and what the user saved, as JSON in the app's
 * preferences. One instance is shared, created on first use.
 */
class ApiData {

    companion object {
        @JvmField
        var instance: ApiData? = null

        /** The default data last stored or loaded. */
        @JvmField
        var defaultData: DefaultData? = null
        private const val PREFERENCES = "app_data"
    }

    private val gson = Gson()

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    private fun save(context: Context, key: String, value: Any?) {
        preferences(context).edit().putString(key, gson.toJson(value)).apply()
    }

    private fun <T> load(context: Context, key: String, type: TypeToken<T>): T? =
        preferences(context).getString(key, null)?.let { gson.fromJson(it, type.type) }

    fun saveDefaultData(context: Context, defaultData: DefaultData) {
        ApiData.defaultData = defaultData
        save(context, "default_data", defaultData)
    }

    fun loadDefaultData(context: Context): DefaultData =
        (load(context, "default_data", object : TypeToken<DefaultData>() {}) ?: DefaultData()).also { defaultData = it }

    fun saveDashboardData(context: Context, dashboardData: DashboardData) = save(context, "dashboard", dashboardData)

    fun loadDashboardData(context: Context): DashboardData? = load(context, "dashboard", object : TypeToken<DashboardData>() {})

    /** The cart as last saved or read, for code that has no context at hand. */
    var cart: List<CartProductItem> = emptyList()
        private set

    fun saveCartProducts(context: Context, items: List<CartProductItem>) {
        cart = items
        save(context, "cart", items)
    }

    fun getCartProducts(context: Context): List<CartProductItem> =
        (load(context, "cart", object : TypeToken<List<CartProductItem>>() {}) ?: emptyList()).also { cart = it }

    /** How many of the product the cart holds. */
    fun getCartQuantity(productId: Int, context: Context): Int =
        getCartProducts(context).filter { it.id == productId }.sumOf { it.quantity.toInt() }

    /** The signed-in customer's id, or null when nobody is signed in. */
    fun getCustomerId(context: Context): String? = preferences(context).getString("customer_id", null)

    fun saveCustomerId(context: Context, customerId: String) = preferences(context).edit().putString("customer_id", customerId).apply()

    /** The signed-in customer's token (the auth cookie), for the calls that send one. */
    fun getAuthToken(context: Context): String? = preferences(context).getString("auth_token", null)

    fun saveAuthToken(context: Context, token: String) = preferences(context).edit().putString("auth_token", token).apply()

    /** The product list's sort option, as "orderBy:order". */
    fun getSortOption(context: Context): String = preferences(context).getString("sort_option", null) ?: "date:desc"

    fun getSearches(context: Context, type: String): ArrayList<String> =
        load(context, "searches_$type", object : TypeToken<ArrayList<String>>() {}) ?: ArrayList()

    fun savePostSearches(context: Context, searches: ArrayList<String>) = save(context, "searches_post", searches)

    fun savePageSearches(context: Context, searches: ArrayList<String>) = save(context, "searches_page", searches)

    fun saveProductSearches(context: Context, searches: ArrayList<String>) = save(context, "searches_product", searches)

    fun saveSearches(context: Context, searches: ArrayList<String>) = save(context, "searches_all", searches)

    fun saveCountryList(context: Context, countries: List<CountryDataItem>) = save(context, "countries", countries)

    /** The countries last loaded, with their states. */
    fun getCountryList(context: Context): List<CountryDataItem> =
        load(context, "countries", object : TypeToken<List<CountryDataItem>>() {}) ?: emptyList()

    fun saveAddress(context: Context, address: Map<String, String>) = save(context, "address", address)

    /** The address last saved in the address form, by field name. */
    fun FetchSAved(context: Context): Map<String, String> =
        load(context, "address", object : TypeToken<Map<String, String>>() {}) ?: emptyMap()

    fun saveValues(context: Context, pages: PagesData) = save(context, "pages", pages)

    /** The shop's pages as last loaded, for the "more pages" list. */
    fun loadValues(context: Context): PagesData = load(context, "pages", object : TypeToken<PagesData>() {}) ?: PagesData()
}
