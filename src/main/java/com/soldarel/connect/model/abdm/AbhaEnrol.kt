/*
 * Immutable enrolment request joining a transaction id with PhrDetails.
 */
package com.soldarel.connect.model.abdm

data class AbhaEnrol(val txnId: String? = null,
                     val phrDetails: PhrDetails? = null)
