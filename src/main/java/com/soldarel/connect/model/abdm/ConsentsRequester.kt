/*
 * Names a consent requester and its identifier; both fields are optional.
 */
package com.soldarel.connect.model.abdm

data class ConsentsRequester(
    var name: String? = null,
    var identifier: ConsentsIdentifier? = null
)
