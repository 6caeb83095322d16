/*
 * Holds a nullable ABHANumber and name, both mutable and null by default.
 */
package com.soldarel.connect.model.abdm

data class AadharAbhaAbdmUser(
    var ABHANumber:String?=null,
    var name:String?=null
)
