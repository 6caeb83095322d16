/*
 * Pairs a User with a hashkey string, each defaulted so the request can be built without
 * arguments.
 */
package com.soldarel.connect.model.user

data class CreateAccountRequest (
    val user: User = User(),
    val hashkey: String = ""
)
