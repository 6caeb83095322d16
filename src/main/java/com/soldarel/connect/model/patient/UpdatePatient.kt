package com.soldarel.connect.model.patient

/**
 * Body of the address update: child(id).parent(id).address_attributes.
 */
data class UpdatePatient(
    var child: ChildDetails? = null
)
