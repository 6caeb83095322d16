/*
 * Immutable reply pairing a transaction id with suggested ABHA address strings.
 */
package com.soldarel.connect.model.abdm

import java.util.ArrayList

data class AbhaAddressSuggestionResponse(val txnId: String? = null,
                                         val abhaAddressList: ArrayList<String>? = null)
