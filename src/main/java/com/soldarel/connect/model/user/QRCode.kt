package com.soldarel.connect.model.user

/**
 * data is the QR code image (a URL or data URI) that Glide loads.
 */
data class QRCode(
    val data: String? = ""
)
