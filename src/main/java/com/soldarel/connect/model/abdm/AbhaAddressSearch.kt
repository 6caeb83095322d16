/*
 * Single-field mutable request body carrying the ABHA address to search for.
 */
package com.soldarel.connect.model.abdm

data class AbhaAddressSearch (var abhaAddress : String? = null)
