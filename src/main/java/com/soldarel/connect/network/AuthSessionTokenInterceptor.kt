/*
 * Attaches the stored ABDM bearer token as an Authorization header to each request and, on a 401,
 * fetches a new token once, saves it and resends the original request with it. An I/O failure
 * during the refresh propagates, and an unsuccessful refresh returns the original 401.
 */
package com.soldarel.connect.network

import com.soldarel.connect.model.abdm.AbdmBearerAuthenticationTokenRequest
import com.soldarel.connect.util.SharedPreferenceManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthSessionTokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        // The header is added to a copy of originalRequest, so the retry below carries only the
        // new token, not both.
        val request = originalRequest.newBuilder().addHeader("Authorization", "Bearer " + SharedPreferenceManager.getAbdmBearerAuthenticationToken()).build()

        val response = chain.proceed(request)

        if (response.code == 401) {
            val bearerAuthenticationTokenRequest = AbdmBearerAuthenticationTokenRequest("YOUR_ABDM_CLIENT_ID", "YOUR_ABDM_CLIENT_SECRET")
            val refreshResponse = try {
                AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)!!.getRefreshBearerAuthenticationToken(bearerAuthenticationTokenRequest).execute()
            } catch (e: IOException) {
                // The 401 is closed before rethrowing because the caller never receives it.
                response.close()
                throw e
            }
            if (refreshResponse.isSuccessful) {
                val bearerAuthenticationResponse = refreshResponse.body()
                val accessToken = bearerAuthenticationResponse?.accessToken
                SharedPreferenceManager.saveAbdmBearerAuthenticationToken(accessToken)
                // Closing the 401 releases its connection before the chain proceeds a second time.
                response.close()
                val newRequest = originalRequest.newBuilder().addHeader("Authorization", "Bearer $accessToken").build()
                return chain.proceed(newRequest)
            }
        }
        return response
    }
}
