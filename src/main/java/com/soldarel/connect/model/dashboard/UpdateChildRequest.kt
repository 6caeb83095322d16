/*
 * Wraps UpdateChild, but unlike the address request, child defaults to an empty UpdateChild rather
 * than null.
 */
package com.soldarel.connect.model.dashboard

data class UpdateChildRequest(
    val child: UpdateChild? = UpdateChild()
)
