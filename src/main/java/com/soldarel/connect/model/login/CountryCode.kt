package com.soldarel.connect.model.login

/**
 * One entry of the country list read from assets: its name and its dialling code ("+91").
 */
data class CountryCode(
    val name: String = "",
    val dialCode: String = ""
)
