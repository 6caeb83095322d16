/*
 * Pairs a UserEmail with a hashkey string, each defaulted so the request can be built without
 * arguments.
 */
package com.soldarel.connect.model.user

data class CreateAccountEmailRequest (
    val user: UserEmail = UserEmail(),
    val hashkey: String = ""
    )
