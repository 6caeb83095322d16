/*
 * Holds status, intent, category and text as nullable strings, defaulting to null.
 */
package com.soldarel.connect.model.abdm

data class AbdmServiceRequest(
    var status: String? = null,
    var intent: String? = null,
    var category: String? = null,
    var text: String? = null
)
