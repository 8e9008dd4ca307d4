package testsupport

import apistub.ApiStubServer
import config.AppConfig
import i6.ApiInterface
import i6.ApiService
import network.ServiceFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Starts the API stand-in on a free port and points the app at it, as the builder's client. */
fun startStub(): ApiStubServer {
    AppConfig.AmsClientID = "demo-client"
    return ApiStubServer().start().useForApp()
}

fun shopService(): ApiService = ServiceFactory.create(ApiService::class.java) as ApiService

fun builderService(): ApiInterface = ServiceFactory.create(ApiInterface::class.java) as ApiInterface

/** A shop service on a server that accepts connections and never answers: every call times out. */
fun timingOutShopService(port: Int): ApiService = Retrofit.Builder()
    .baseUrl("http://127.0.0.1:$port/")
    .client(OkHttpClient.Builder().readTimeout(300, TimeUnit.MILLISECONDS).build())
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(ApiService::class.java)

/** Runs the main looper until live holds a value (a viewModelScope call resumes there). */
fun <T> awaitValue(live: androidx.lifecycle.LiveData<T>): T {
    repeat(200) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        live.value?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no value arrived")
}
