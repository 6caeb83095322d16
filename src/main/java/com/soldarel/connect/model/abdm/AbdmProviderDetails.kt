/*
 * Mutable provider holder: id, role flags, string timestamps, endpoints and bridge id, all
 * nullable.
 */
package com.soldarel.connect.model.abdm

data class AbdmProviderDetails(
    var id: Int? = null,
    var isHiu: Boolean? = null,
    var serviceId: String? = null,
    var active: Boolean? = null,
    var dateCreated: String? = null,
    var isPhr: Boolean? = null,
    var dateModified: String? = null,
    var endpoints: Map<String, Any>? = null,
    var registerTime: String? = null,
    var isHip: Boolean? = null,
    var bridgeId: String? = null,
    var name: String? = null
)
