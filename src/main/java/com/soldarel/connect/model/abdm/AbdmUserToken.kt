/*
 * Holds one mutable user token record, plus two helpers that use only their arguments and never
 * the receiver's fields. Both parse dateCreated as UTC with the same pattern. findMostRecentItem
 * returns the latest record created on the current local day. getMillisInFuture adds a lifetime
 * given in seconds to a creation time to get an expiry instant.
 */
package com.soldarel.connect.model.abdm

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class AbdmUserToken(
    var hipAddress: String? = null,
    var tokenNumber: String? = null,
    var id: Int? = null,
    var dateCreated: String? = null,
    var clientId: String? = null,
    var hipId: String? = null,
    var counterCode: String? = null,
    var expiresIn: Long? = null,
    var patientId: String? = null,
    var hipName: String? = null,
) {
    // Filter & Find Most Recent Item (synchronous)
    fun findMostRecentItem(tokenList: List<AbdmUserToken>): AbdmUserToken? {
        // The trailing Z is literal text, so the offset comes only from the UTC zone below, and a
        // string without milliseconds fails to parse.
        val targetFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        targetFormat.timeZone = TimeZone.getTimeZone("UTC")

        // Today is read in the device's default zone while creation times parse as UTC, so a
        // record made near midnight UTC can land on another local day.
        val today = Calendar.getInstance()
        val todayYear = today.get(Calendar.YEAR)
        val todayMonth = today.get(Calendar.MONTH)
        val todayDay = today.get(Calendar.DAY_OF_MONTH)

        val filteredList = tokenList.filter { item ->
            try {
                val dateString = item.dateCreated ?: return@filter false
                val parsedDate = targetFormat.parse(dateString)
                val parsedCal = Calendar.getInstance().apply { parsedDate?.let { time = it } }

                return@filter parsedCal.get(Calendar.YEAR) == todayYear &&
                        parsedCal.get(Calendar.MONTH) == todayMonth &&
                        parsedCal.get(Calendar.DAY_OF_MONTH) == todayDay
            } catch (e: Exception) {
                return@filter false
            }
        }

        // Kept dates are parsed again to rank them by epoch millis. An empty filtered list gives
        // null, and on ties the first item in list order wins.
        return filteredList.maxByOrNull { item ->
            targetFormat.parse(item.dateCreated ?: "")?.time ?: 0L
        }
    }
    fun getMillisInFuture(dateCreated: String?, expiresIn: Long?): Long {
        // The result is an absolute epoch-millisecond instant, not time remaining: expiresIn 300
        // adds 300000 ms, and missing or unparseable input gives 0.
        if (dateCreated.isNullOrEmpty() || expiresIn == null) return 0L

        // Date string parse karne ka format
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        simpleDateFormat.timeZone = java.util.TimeZone.getTimeZone("UTC")

        return try {
            // Date string ko milliseconds mein convert karein
            val date = simpleDateFormat.parse(dateCreated)

            // Expires in (seconds) ko milliseconds mein convert karke add karein
            // (expiresIn * 1000) is liye taake seconds ko milliseconds mein badla ja sake
            if (date != null) date.time + (expiresIn * 1000) else 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L // Parsing fail ho to 0 return karega
        }
    }
}
