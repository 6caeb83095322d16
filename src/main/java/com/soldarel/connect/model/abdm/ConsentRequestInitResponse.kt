/*
 * Pairs optional init data with an optional message, and both default to null.
 */
package com.soldarel.connect.model.abdm

data class ConsentRequestInitResponse(
    var data: ConsentRequestInitData? = null,
    var message: String? = null
)
