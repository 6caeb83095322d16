/*
 * Carries an identifier's type, value and system, each as an optional string.
 */
package com.soldarel.connect.model.abdm

data class PullRecordIdentifier(
    var type: String? = null,
    var value: String? = null,
    var system: String? = null
)
