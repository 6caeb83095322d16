/*
 * Mutable result of an ABHA address lookup; every field is nullable and defaults to null, so
 * partial payloads still construct.
 */
package com.soldarel.connect.model.abdm

data class AbhaAddressResponse(var healthIdNumber: String? = null,
                               var abhaAddress : String? = null,
                               var authMethods : List<String>? = null,
                               var blockedAuthMethods : List<String>? = null,
                               var status : String? = null,
                               var message : String? = null)
