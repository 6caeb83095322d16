package com.soldarel.connect.model.records

/**
 * An uploaded prescription: its name, its record type, the file URL and a UTC date.
 */
data class UploadRecords(
    val name: String? = "",
    val type: String? = "",
    val url: String? = "",
    val date: String? = ""
)
