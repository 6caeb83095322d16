/*
 * Request body holding a list of AddRecords, empty by default, though it may also be null.
 */
package com.soldarel.connect.model.records

data class AddRecordRequest(
    val records:List<AddRecords>? = emptyList()
)
