package com.soldarel.connect.model.user

/**
 * Merges child_to_be_merged into source_child under parent_id, once the OTP sent to mobile_no is
 * verified.
 */
data class VerifyMobileMerge(
    var parent_id: Int? = null,
    var source_child: Int? = null,
    var child_to_be_merged: Int? = null,
    var otp: Int? = null,
    var mobile_no: String? = null
)
