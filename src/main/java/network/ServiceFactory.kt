package network

import api.ApiUrls
import i6.ApiInterface
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit service for an API interface: ApiInterface on the builder's admin API,
 * ApiService on the shop's API. The addresses are read from ApiUrls on every call.
 */
object ServiceFactory {
    fun <T> create(apiProvider: Class<T>): T {
        val base = if (apiProvider == ApiInterface::class.java) ApiUrls.adminApiBase else ApiUrls.wpApiBase
        return Retrofit.Builder()
            .baseUrl(base.trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(apiProvider)
    }
}
