package com.soldarel.connect.model.records

/**
 * A short-lived URL to download a record or invoice file.
 */
data class RecordUrl(
    val url: String? = ""
)
