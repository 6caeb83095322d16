/*
 * Bundles an intent string with share metadata and a profile, each nullable and defaulting to
 * null.
 */
package com.soldarel.connect.model.abdm

data class ProfileShareRequest(
    var intent: String? = null,
    var metaData: MetaDataShare? = null,
    var profile: ProfileShare? = null
)
