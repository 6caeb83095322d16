package com.soldarel.connect.network

import com.soldarel.connect.util.SharedPreferenceManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Client of the LiveHealth lab service, which lists the lab's tests and books them. It speaks
 * plain JSON, so none of the backend's headers are added.
 */
object LiveHealthApiClient {

    /**
     * Both timeouts are applied in minutes, as for the backend.
     */
    private const val TIMEOUT_CONNECTION = 5L
    private const val TIMEOUT_READ = 5L

    private val baseUrl: String
        get() {
            // The lab host saved in the settings, else the lab's own.
            return SharedPreferenceManager.getLiveHealthUrl().ifEmpty { "https://livehealth.example" }
        }

    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit().create(serviceClass)
    }

    private fun retrofit(): Retrofit {
        val client = OkHttpClient.Builder()
            .readTimeout(TIMEOUT_READ, TimeUnit.MINUTES)
            .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.MINUTES)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }
}
