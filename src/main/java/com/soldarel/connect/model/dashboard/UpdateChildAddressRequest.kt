/*
 * Outer layer of a nested child, parent and address payload; each level defaults to null.
 */
package com.soldarel.connect.model.dashboard

data class UpdateChildAddressRequest(
    val child: UpdateChildParent? = null
)
