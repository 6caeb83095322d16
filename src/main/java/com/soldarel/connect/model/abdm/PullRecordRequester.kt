/*
 * Pairs a requester name with a PullRecordIdentifier, both nullable and null by default.
 */
package com.soldarel.connect.model.abdm

data class PullRecordRequester(
    var name: String? = null,
    var identifier: PullRecordIdentifier? = null,
)
