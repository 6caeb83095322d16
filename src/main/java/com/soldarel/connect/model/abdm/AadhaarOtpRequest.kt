/*
 * Holds one mutable nullable aadhaar string; equality compares only that value.
 */
package com.soldarel.connect.model.abdm

data class AadhaarOtpRequest(
    var aadhaar:String?=null
)
