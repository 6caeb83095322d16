/*
 * Logout result holding a message and a timestamp; neither field may be null.
 */
package com.soldarel.connect.model.abdm

data class LogoutUser(var message: String, var timestamp: String)
