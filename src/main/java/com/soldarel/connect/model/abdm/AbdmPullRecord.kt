/*
 * Mutable holder for the parts of a pull-record consent; every field is nullable and defaults to
 * null, so an empty instance can be built.
 */
package com.soldarel.connect.model.abdm

data class AbdmPullRecord(
    var hip: PullRecordHip? = null,
    var hiu: PullRecordHiu? = null,
    var hiTypes: List<String>? = null,
    var patient: PullRecordPatient? = null,
    var purpose: PullRecordPurpose? = null,
    var requester: PullRecordRequester? = null,
    var permission: PullRecordPermission? = null,
    var careContexts: List<PullRecordCareContext>? = null
)
