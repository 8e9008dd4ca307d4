package app.symenex.android.network

import android.content.Context
import app.symenex.android.network.models.asyncDashboard.DashboardData
import app.symenex.android.network.models.cart.CartProductItem
import app.symenex.android.network.models.defaultData.DefaultData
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
        private const val PREFERENCES = "app_data"
    }

    private val gson = Gson()

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    private fun save(context: Context, key: String, value: Any?) {
        preferences(context).edit().putString(key, gson.toJson(value)).apply()
    }

    private fun <T> load(context: Context, key: String, type: TypeToken<T>): T? =
        preferences(context).getString(key, null)?.let { gson.fromJson(it, type.type) }

    fun saveDefaultData(context: Context, defaultData: DefaultData) = save(context, "default_data", defaultData)

    fun loadDefaultData(context: Context): DefaultData =
        load(context, "default_data", object : TypeToken<DefaultData>() {}) ?: DefaultData()

    fun saveDashboardData(context: Context, dashboardData: DashboardData) = save(context, "dashboard", dashboardData)

    fun loadDashboardData(context: Context): DashboardData? = load(context, "dashboard", object : TypeToken<DashboardData>() {})

    fun saveCartProducts(context: Context, items: List<CartProductItem>) = save(context, "cart", items)

    fun getCartProducts(context: Context): List<CartProductItem> =
        load(context, "cart", object : TypeToken<List<CartProductItem>>() {}) ?: emptyList()
}
