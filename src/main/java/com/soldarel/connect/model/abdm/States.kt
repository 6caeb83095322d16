/*
 * Holds a state code and name, and shows the state by its name alone.
 */
package com.soldarel.connect.model.abdm

data class States(val stateCode: String? = null,
                  val stateName: String? = null){
    override fun toString(): String {
        // A null stateName comes out as the text "null" through the string template.
        return "$stateName"
    }
}
