package com.soldarel.connect.model.records

/**
 * upload_for names whose record it is ("selected_child"); record is the file to add.
 */
data class UploadRecordsRequest(
    val upload_for: String = "",
    val record: UploadRecords = UploadRecords()
)
