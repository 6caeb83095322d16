/*
 * Builds Retrofit services with Gson conversion and RxJava2 call adapters. The base URL is read
 * from SharedPreferenceManager on each call, with a default as fallback. retrofit() creates a
 * fresh OkHttpClient each time, with long timeouts and an interceptor that sets Accept and
 * Content-Type. It then reuses the shared builder, so a changed stored URL applies to services
 * created afterwards.
 */
package com.soldarel.connect.network

import com.soldarel.connect.util.SharedPreferenceManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitApiClient {

    val TIMEOUT_CONNECTION = 5
    val TIMEOUT_READ = 5
    val ACCEPT_TYPE = "application/vnd.example.v1+json"
    val CONTENT_TYPE = "application/json"
    val X_APP_KEY = "YOUR_APP_KEY"
    val PLATFORM = "Android"
    val FIREBASE_URL = "https://identitytoolkit.googleapis.com/"
    val FIREBASE_PROJECT_URL = "https://firebase-project.example/"

    /**
     * This single builder is reused, and each retrofit() call overwrites its base URL and client
     * before building.
     */
    private val builder = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())


    /**
     * A getter with no backing field, so it is evaluated again at every read, including in the
     * builder initializer above.
     */
    private val baseUrl: String
        get() {
            // The URL saved on the base-URL screen, else the default one.
            return SharedPreferenceManager.getBaseUrl().ifEmpty { "https://api.example" }
        }

    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit().create(serviceClass)
    }

    fun retrofit(): Retrofit {
        // Both values are taken in TimeUnit.MINUTES, so 5 means five minutes, not seconds.
        val httpClient = OkHttpClient.Builder().readTimeout(TIMEOUT_READ.toLong(), TimeUnit.MINUTES).connectTimeout(TIMEOUT_CONNECTION.toLong(), TimeUnit.MINUTES)
        try {
            // Adds the common API headers to every request
            httpClient.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // header() replaces any Accept or Content-Type the service already set instead
                    // of adding a second value.
                    val request = chain.request().newBuilder()
                        .header("Accept", ACCEPT_TYPE)
                        .header("Content-Type", CONTENT_TYPE)
                        .build()
                    return chain.proceed(request)
                }
            })
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val client: OkHttpClient = httpClient.build()
        return builder
            .baseUrl(baseUrl)
            .client(client)
            .build()

    }



}
