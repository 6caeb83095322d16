package com.soldarel.connect.model.abdm

/**
 * authResult is "failed" when the link or unlink was refused; message then tells why.
 */
data class LinkUnlinkAbhaNumberResponse(
    var authResult: String? = null,
    var message: String? = null
)
