/*
 * Turns failed Retrofit responses into error data for the user. parseError maps a response to
 * APIError through the Retrofit converter, with message rules for 429 and 400. parseErrorBody
 * decodes a raw body into ErrorResponse from either one object or a JSON array. getErrorMessage
 * reads a "message" field and falls back to the HTTP reason phrase. Each reads the error body,
 * which can be consumed only once.
 */
package com.soldarel.connect.network

import android.util.Log
import com.soldarel.connect.R
import com.soldarel.connect.base.App
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

object ErrorUtils {

    /**
     * A 503 returns a local message without reading the body. Otherwise the error body is
     * converted to APIError. A fresh APIError with a generic message is returned only when
     * conversion fails.
     */
    fun parseError(response: Response<*>): APIError {
        Log.d("requestUrl", "" + response.raw().request)

        // Calls retrofit(), which builds a new client and Retrofit instance, only to get its
        // Gson-backed converter.
        val converter = RetrofitApiClient.retrofit().responseBodyConverter<APIError>(APIError::class.java, arrayOfNulls<Annotation>(0))

        var error = APIError()

        if (response.code() == 503)
        {
            error.message=App.instance.getString(R.string.server_down)
            return error
        }

        try {

            // Only I/O and malformed-JSON failures fall back to the generic message; the fresh
            // APIError is replaced only on success.
            error = converter.convert(response.errorBody()!!)!!
        } catch (e: IOException) {
            error.message = App.instance.getString(R.string.error_something_went_wrong)
            return error
        } catch (e: JsonSyntaxException) {
            error.message = App.instance.getString(R.string.error_something_went_wrong)
            return error
        }

        // For 429 the body's error field wins, so {"error":"Too many requests"} becomes the
        // message, and an empty error gives the api_limit_error text.
        if (response.code() == 429)
        {
            error.message = if (!error.error.isNullOrEmpty()) {
                error.error
            } else {
                App.instance.getString(R.string.api_limit_error)
            }
        }
        // For 400 the order is error, then the body's own message, then the generic text, so a
        // body with only a message keeps it.
        if (response.code() == 400) {
            error.message = if ((!error.error.isNullOrEmpty())) {
                 error.error
            } else if (!error.message.isNullOrEmpty()) {
                error.message
            } else {
               App.instance.getString(R.string.error_something_went_wrong)
            }
        }

        return error

    }

    fun parseErrorBody(errorBody: ResponseBody?): ErrorResponse? {
        errorBody?.let {
            try {
                val errorString = it.string()

                if (!errorString.isNullOrEmpty()) {
                    // Whitespace is trimmed before checking for "[". For an array only the first
                    // element is returned, and "[]" yields null.
                    if (errorString.trim().startsWith("[")) {
                        val errorListType = object : TypeToken<List<ErrorResponse>>() {}.type
                        var errorResponseList = Gson().fromJson<List<ErrorResponse>>(errorString, errorListType)
                        return errorResponseList.firstOrNull()

                    } else {
                        return Gson().fromJson(errorString, ErrorResponse::class.java)
                    }

                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Null covers a missing body, an empty string and any parse failure, which is printed
        // rather than rethrown.
        return null
    }

    data class ErrorResponse(val code: String, val message: String)

    fun <T>getErrorMessage(response: Response<T>?): String {
        var gson = Gson()
        var body = response?.errorBody()!!.string()
        var jsonObject = try { gson.fromJson(body, JsonObject::class.java) } catch (e: JsonSyntaxException) { null }
        if (jsonObject != null && jsonObject.has("message")){
            return jsonObject.get("message").asString
        }
        /**
         * Used when the body is not a JSON object or has no "message" key.
         */
        return  response.message()
    }
}
