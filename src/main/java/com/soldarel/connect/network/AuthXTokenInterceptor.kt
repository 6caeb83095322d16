/*
 * Sends each request with the stored ABDM X-token header. When a 400 body says the X-token
 * expired, it refreshes with the stored refresh token, saves both new tokens and retries once. The
 * refresh catches every exception and yields null, and the original 400 is then returned.
 */
package com.soldarel.connect.network

import com.soldarel.connect.util.SharedPreferenceManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthXTokenInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder().addHeader("X-token", "Bearer " + SharedPreferenceManager.getAbdmXAuthToken())

        val response = chain.proceed(newRequest.build())

        // peekBody reads a copy, so an unmatched 400 can still be returned to the caller with its
        // body unread.
        if (response.code == 400 && response.peekBody(Long.MAX_VALUE).string().contains("X-token expired")) {
            val refreshToken = refreshXAuthToken()
            if (!refreshToken.isNullOrEmpty()) {
                response.close()
                // header() replaces the X-token already set on newRequest instead of adding a
                // second value.
                val retryRequest = newRequest.header("X-token", "Bearer $refreshToken").build()
                return chain.proceed(retryRequest)
            }
        }
        return response
    }

    private fun refreshXAuthToken(): String? {
        return try {
            val refreshToken = "Bearer ${SharedPreferenceManager.getAbdmRefreshAuthToken()}"
            val response = AbdmApiClient.createXAuthService(AbdmInterface::class.java)!!.getRefreshXAuthToken(refreshToken).execute()
            if (response.isSuccessful) {
                val newToken = response.body()?.tokens?.token
                val newRefreshToken = response.body()?.tokens?.refreshToken
                SharedPreferenceManager.saveAbdmXAuthToken(newToken)
                SharedPreferenceManager.saveAbdmRefreshAuthToken(newRefreshToken)
                return newToken
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
