package com.soldarel.connect.model.patient

/**
 * The patient asked for, with its parent.
 */
data class ParentDetails(
    val child: Patient? = null
)
