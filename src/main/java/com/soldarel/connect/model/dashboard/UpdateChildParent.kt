/*
 * Middle level of the child address payload, placing the parent's address under the child.
 */
package com.soldarel.connect.model.dashboard

data class UpdateChildParent(
    val parent: UpdateChildParentAddress? = null
)
