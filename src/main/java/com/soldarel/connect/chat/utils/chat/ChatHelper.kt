package com.soldarel.connect.chat.utils.chat

import android.os.Bundle
import com.quickblox.chat.QBChatService
import com.quickblox.core.QBEntityCallback
import com.quickblox.users.model.QBUser

/**
 * Logs a user in to QuickBlox chat; a user already logged in is answered at once.
 */
object ChatHelper {

    fun loginToChat(user: QBUser, callback: QBEntityCallback<Void?>) {
        val chatService = QBChatService.getInstance()
        val current = chatService.user
        if (chatService.isLoggedIn && current != null && current.login == user.login) {
            callback.onSuccess(null, Bundle())
            return
        }
        chatService.login(user, callback)
    }
}
