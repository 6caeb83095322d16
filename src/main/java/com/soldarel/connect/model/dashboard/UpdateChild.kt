/*
 * Carries a child's firebase_id for an update; it defaults to an empty string, not null.
 */
package com.soldarel.connect.model.dashboard

data class UpdateChild(
    val firebase_id: String? = ""
)
