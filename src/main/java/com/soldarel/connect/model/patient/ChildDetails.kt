/*
 * Child id with its parent's address update, nested inside UpdatePatient's body.
 */
package com.soldarel.connect.model.patient

data class ChildDetails(
    var id: Int? = null,
    var parent: UpdateParentAddress? = null
)
