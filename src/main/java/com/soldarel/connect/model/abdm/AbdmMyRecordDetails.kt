/*
 * Full detail of one record, adding the context reference, bundle and ABHA details to the date and
 * HIP name.
 */
package com.soldarel.connect.model.abdm

data class AbdmMyRecordDetails (
    var id: Int? = null,
    var context_reference: String? = null,
    var bundle_object: BundleObject? = null,
    var consent_type: String? = null,
    var abha_details: AbhaDetails? = null,
    var record_date: String? = null,
    var hip_name: String? = null
)
