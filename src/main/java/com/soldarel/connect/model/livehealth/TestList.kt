/*
 * Holds test identifiers, defaulting to 0 and empty strings rather than null.
 */
package com.soldarel.connect.model.livehealth

data class TestList(
    var testID: Int? = 0,
    var dictionaryId: String? = "",
    var testCode: String? = "",
    var integrationCode: String? = ""
)
