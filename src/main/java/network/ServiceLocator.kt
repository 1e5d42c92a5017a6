/*
 * initServices must run before the first get, because retrofit is lateinit. It builds one OkHttp
 * client with the interceptor and 15 s connect and 30 s read timeouts. get caches one proxy per
 * interface in a concurrent map, and instance, getService, create and inject all go through it.
 */
package network

import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services of the api package once per interface, on the base URL and
 * header interceptor given at start.
 */
object ServiceLocator {

    private lateinit var retrofit: Retrofit
    private val services = ConcurrentHashMap<Class<*>, Any>()

    val instance: ServiceLocator get() = this

    fun initServices(baseUrl: String, interceptor: Interceptor) {
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
        // The cache is emptied after the swap, so no proxy bound to the old base URL or client is
        // handed out again.
        services.clear()
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(service: Class<T>): T = services.getOrPut(service) { retrofit.create(service) } as T

    inline fun <reified T> get(): T = get(T::class.java)

    fun <T> getService(service: Class<T>): T = get(service)

    fun <T> create(service: Class<T>): T = get(service)

    fun <T> inject(service: Class<T>): T = get(service)
}
