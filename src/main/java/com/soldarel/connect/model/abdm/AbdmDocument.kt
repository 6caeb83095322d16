/*
 * Carries one document's name, code, binary string and title, each nullable.
 */
package com.soldarel.connect.model.abdm

data class AbdmDocument(
    var name: String? = null,
    var code: String? = null,
    var binary: String? = null,
    var title: String? = null
)
