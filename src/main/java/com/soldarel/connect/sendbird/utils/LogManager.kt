/*
 * Builds a log record from the stored user profile and adds it to a Firestore collection. saveLog
 * is the entry point: it reads user info, stamps the current UTC time, wraps the caller's message
 * in the meta block from formattedLogDetails, and writes the map. Firestore and the collection
 * reference are created lazily on the first write, and failures only go to Timber.
 */
package com.soldarel.connect.sendbird.utils

import com.soldarel.connect.base.App
import com.soldarel.connect.util.SharedPreferenceManager
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

object LogManager {

    private const val platform = "Android Patient App"

    // Staging backends write to a separate log collection
    private val collectionName = if ("https://api.telehealth.example".contains("stage", ignoreCase = true))
        "testSendbirdLogs" else "prodSendbirdLogs"

    private val firestore: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    private val collection: CollectionReference by lazy { firestore.collection(collectionName) }

    private val appName = "sampleClinic"

    private val bundleId = "com.example.telehealth.sampleclinic"

    private fun currentUtcTimestamp(): String {
        val date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe;
        // setting its zone to UTC on the next line makes the literal Z suffix accurate.
        val isoFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        isoFormatter.timeZone = TimeZone.getTimeZone("UTC")
        return isoFormatter.format(date)
    }

    private fun formattedLogDetails(baseMessage: String): String {

        val userInfo = SharedPreferenceManager.getUserInfo(App.appContext)

        val pushToken = App.appContext?.let { it.getCallPushToken() } ?: "NA"
        val parentName = userInfo.username ?: "NA"
        val userEmailId = userInfo.email ?: "NA"
        // Credentials are masked so they never reach the remote log
        val authorization = if (userInfo.auth_token == null) "NA" else "****"
        val apiKey = if (userInfo.api_key == null) "NA" else "****"

        // trimIndent removes the smallest common indentation after interpolation, so a multi-line
        // baseMessage with unindented lines leaves the whole block indented.
        return """
            $baseMessage
            ====== Meta Info ======
            voipPushToken: NA
            notificationDeviceToken: $pushToken
            parentName: $parentName
            userEmail: $userEmailId
            authorization: $authorization
            apiKey: $apiKey
            appVersion: 2.63 (163)
            ========================
        """.trimIndent()
    }

    fun saveLog(logDetails: String) {
        val userInfo = SharedPreferenceManager.getUserInfo(App.appContext)
        // A null or empty resource_id gives 0; a non-numeric value makes toInt throw
        // NumberFormatException out of saveLog before anything is written.
        val patientId = if (!userInfo.resource_id.isNullOrEmpty()) userInfo.resource_id!!.toInt() else 0
        val mobileNumber = userInfo.mobile ?: "NA"

        val logEntry = LogEntry(
            loggedAt = currentUtcTimestamp(),
            platform = platform,
            appName = appName,
            appBundleId = bundleId,
            userId = patientId,
            mobileNumber = mobileNumber,
            logDetails = formattedLogDetails(logDetails)
        )

        // The add is asynchronous: saveLog returns before the write finishes, and success is not
        // observed.
        collection.add(logEntry.toMap())
            .addOnFailureListener {
                Timber.tag("LogManager").e("Firestore log failed: ${it.localizedMessage}")
            }
    }
}
