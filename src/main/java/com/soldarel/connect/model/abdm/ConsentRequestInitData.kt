/*
 * Carries the nullable numeric id that ConsentRequestInitResponse holds as its data.
 */
package com.soldarel.connect.model.abdm

data class ConsentRequestInitData(
    var id: Int? = null
)
