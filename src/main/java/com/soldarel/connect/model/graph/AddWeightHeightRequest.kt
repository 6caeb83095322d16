package com.soldarel.connect.model.graph

/**
 * Body of the add and update vitals calls.
 */
data class AddWeightHeightRequest(
    val anthropometry: AddAnthropometry = AddAnthropometry()
)
