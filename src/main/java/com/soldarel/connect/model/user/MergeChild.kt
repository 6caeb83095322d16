package com.soldarel.connect.model.user

/**
 * Asks for the OTP that merges child_name (reached at new_mobile_no) into the patient of
 * mobile_no.
 */
data class MergeChild(
    var mobile_no: String? = null,
    var child_name: String? = null,
    var new_mobile_no: String? = null
)
