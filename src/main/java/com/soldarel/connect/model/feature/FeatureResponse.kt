/*
 * Wraps an optional FeatureData in a data field, null by default.
 */
package com.soldarel.connect.model.feature

data class FeatureResponse(
    var data: FeatureData? = null,
)
