/*
 * Wraps a single nullable, mutable abhaAddress string.
 */
package com.soldarel.connect.model.abdm

data class UserAbhaAddress(var abhaAddress:String?=null)
