/*
 * Stores text, code and refUri strings, each nullable and defaulting to null.
 */
package com.soldarel.connect.model.abdm

data class ConsentsPurpose(
    var text: String? = null,
    var code: String? = null,
    var refUri: String? = null,
)
