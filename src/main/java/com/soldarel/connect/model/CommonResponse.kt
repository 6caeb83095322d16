package com.soldarel.connect.model

/**
 * The reply of calls that only report an outcome. message is the text to show; otp is set by the
 * calls that send one; data carries whatever the call returns, if anything.
 */
data class CommonResponse<T>(
    val message: String? = null,
    val otp: String? = null,
    val data: T? = null
)
