package com.soldarel.connect.chat.utils.qb

import com.quickblox.users.model.QBUser

/**
 * The chat users met in this run, by QuickBlox id.
 */
object QbUsersHolder {

    private val users = HashMap<Int, QBUser>()

    fun putUser(user: QBUser) {
        user.id?.let { users[it] = user }
    }
}
