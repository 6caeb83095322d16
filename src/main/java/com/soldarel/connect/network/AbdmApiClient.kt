/*
 * Builds Retrofit service proxies for the ABDM APIs, creating a new OkHttp client and Retrofit
 * instance on every factory call. Each factory pairs one of three base URLs with a list of token
 * interceptors. The host of that base URL can be swapped for one saved in SharedPreferenceManager,
 * which is read at creation time. Every client runs the caller's interceptors first, then a common
 * one that sets a JSON content type, a fresh request id and a timestamp on each request. Request
 * and response bodies all go through one Gson instance with HTML escaping turned off.
 */
package com.soldarel.connect.network

import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID
import java.util.concurrent.TimeUnit

object AbdmApiClient {

    /**
     * The saved host is read on each call, so a change affects only services created afterwards;
     * proxies built earlier keep the URL they were given.
     */
    private fun getBaseUrl() = savedHost("https://abhasbx.abdm.gov.in/abha/api/v3/phr/app/")

    private fun getHipBaseUrl() = savedHost("https://abhasbx.abdm.gov.in/abha/api/v3/")

    private fun getRefreshTokenBaseUrl() = savedHost("https://dev.abdm.gov.in/")

    /** The URL with its host replaced by the saved ABDM host (e.g. "http://10.0.2.2:8080/"), if one is saved. */
    private fun savedHost(url: String): String {
        val host = SharedPreferenceManager.getAbdmUrl()
        return if (host.isEmpty()) url else url.replace(Regex("^https://[^/]+/"), host)
    }

    /**
    Disabling HTML escaping in the Gson instance prevents Gson from escaping HTML characters in strings when serializing them.
     */
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so the saved host must
     * itself end with "/" for the replaced URL to keep that slash.
     */
    private fun createRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
    }

    private fun getHttpClient(interceptors: List<Interceptor>): OkHttpClient {
        val builder = OkHttpClient.Builder()
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
        interceptors.forEach { builder.addInterceptor(it) }
        // This interceptor is added after the caller's interceptors, so it runs last among the
        // application interceptors and its header() calls overwrite any same-named header set
        // earlier.
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val requestBuilder = request.newBuilder()

                requestBuilder.header(CONTENT_TYPE, APPLICATION_JSON)
                // A new UUID is drawn each time the interceptor runs, so each request gets its own
                // id.
                requestBuilder.header(REQUEST_ID, UUID.randomUUID().toString())
                requestBuilder.header(TIMESTAMP, AppDateTimeUtils.getCurrentDateInISOFormat())
                requestBuilder.method(request.method, request.body)
                return chain.proceed(requestBuilder.build())
            }
        })

        return builder.build()
    }

    fun <S> createService(serviceClass: Class<S>): S {

        val client = getHttpClient(listOf(AuthXTokenInterceptor(), AuthSessionTokenInterceptor()))

        return createRetrofit(getBaseUrl(), client).create(serviceClass)
    }

    /**
     * Same setup as createService but without AuthXTokenInterceptor; createXAuthService builds an
     * identical client.
     */
    fun <S> createPreLoginService(serviceClass: Class<S>): S {

        val client = getHttpClient(listOf(AuthSessionTokenInterceptor()))

        return createRetrofit(getBaseUrl(), client).create(serviceClass)
    }

    fun <S> createXAuthService(serviceClass: Class<S>): S {

        val client = getHttpClient(listOf(AuthSessionTokenInterceptor()))

        return createRetrofit(getBaseUrl(), client).create(serviceClass)
    }

    fun <S> createHipService(serviceClass: Class<S>): S {

        val client = getHttpClient(listOf(AuthXTokenInterceptor(), AuthSessionTokenInterceptor()))

        return createRetrofit(getHipBaseUrl(), client).create(serviceClass)
    }

    fun <S> createHipAppService(serviceClass: Class<S>): S {

        val client = getHttpClient(listOf(AuthSessionTokenInterceptor()))

        return createRetrofit(getHipBaseUrl(), client).create(serviceClass)
    }

    /**
     * Uses the refresh-token base URL; interface paths that start with "/" resolve from that
     * host's root rather than from its base path.
     */
    fun <S> createAuthService(serviceClass: Class<S>): S {

        val client = getHttpClient(listOf(AuthXTokenInterceptor(), AuthSessionTokenInterceptor()))

        return createRetrofit(getRefreshTokenBaseUrl(), client).create(serviceClass)
    }

    private const val APPLICATION_JSON = "application/json"
    private const val CONTENT_TYPE = "Content-Type"
    /**
     * The timeout is in seconds and is applied separately to connect, read and write, so one slow
     * call can take longer than 30 seconds in total.
     */
    private const val TIMEOUT: Long = 30
    private const val REQUEST_ID = "REQUEST-ID"
    private const val TIMESTAMP = "TIMESTAMP"

}
