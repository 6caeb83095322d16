package com.soldarel.connect.model.user

import java.util.HashMap

/**
 * species maps each species key to its display name.
 */
data class SpeciesResponse(
    val species: HashMap<String, String>? = HashMap()
)
