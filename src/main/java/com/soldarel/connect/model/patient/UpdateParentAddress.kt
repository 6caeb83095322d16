package com.soldarel.connect.model.patient

/**
 * The parent whose address is replaced by address_attributes.
 */
data class UpdateParentAddress(
    var id: Int? = null,
    var address_attributes: ParentAddress? = null
)
