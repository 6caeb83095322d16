/*
 * Immutable request for ABHA address suggestions: a transaction id plus name, email and a birth
 * date split into separate day, month and year strings.
 */
package com.soldarel.connect.model.abdm

data class AbhaAddressSuggestion(val txnId: String? = null,
                                 val firstName: String? = null,
                                 val lastName: String? = null,
                                 val dayOfBirth: String? = null,
                                 val monthOfBirth: String? = null,
                                 val yearOfBirth: String? = null,
                                 val email: String? = null)
