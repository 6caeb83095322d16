/*
 * Share metadata: hip, context and hpr ids, plus an optional latitude and longitude.
 */
package com.soldarel.connect.model.abdm

data class MetaDataShare(
    var hipId: String? = null,
    var context: String? = null,
    var hprId: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null
)
