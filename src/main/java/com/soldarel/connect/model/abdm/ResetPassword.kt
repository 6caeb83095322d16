/*
 * Bundles a nullable list of scope strings with nullable AuthDataPassword data, both mutable.
 */
package com.soldarel.connect.model.abdm

data class ResetPassword (

  var scope    : List<String>?= null,
  var authData : AuthDataPassword? = null

)
