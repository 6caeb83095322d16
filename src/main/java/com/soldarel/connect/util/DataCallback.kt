/*
 * Carries one flag saying whether the chat setup in OpenChatWithDoctor succeeded.
 */
package com.soldarel.connect.util

interface DataCallback {
    fun onDataReceived(connectionSuccessfull: Boolean)
}
