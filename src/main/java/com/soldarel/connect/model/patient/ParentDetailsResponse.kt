/*
 * Reply wrapper whose data holds the requested patient with its parent.
 */
package com.soldarel.connect.model.patient

data class ParentDetailsResponse(
    val data: ParentDetails? = null
)
