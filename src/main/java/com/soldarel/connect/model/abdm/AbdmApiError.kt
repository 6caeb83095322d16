/*
 * Parses a failed Retrofit response's error body into AbdmErrorResponse with Gson, then prints the
 * error code and message to stdout.
 */
package com.soldarel.connect.model.abdm

import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Response

object AbdmApiError {
    fun parseErrorResponse(errorBody: ResponseBody?): AbdmErrorResponse? {
        return try {
            // A null body gives null without parsing, and use closes the reader afterwards.
            errorBody?.charStream()?.use { reader ->
                Gson().fromJson(reader, AbdmErrorResponse::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Malformed JSON or a read failure is printed, then reported as null.
            null
        }
    }

    suspend fun handleApiResponse(response: Response<Any>) {
        if (!response.isSuccessful) {
            val errorResponse = parseErrorResponse(response.errorBody())
            // Prints the word null when parsing failed or the error fields are absent.
            println("Error Code: ${errorResponse?.error?.code}")
            println("Error Message: ${errorResponse?.error?.message}")
        }
    }
}
