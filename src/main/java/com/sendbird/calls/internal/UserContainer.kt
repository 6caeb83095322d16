package com.sendbird.calls.internal

import com.sendbird.calls.User

/**
 * The signed-in user, shared by SendBirdCallMain and the queries it creates.
 */
internal class UserContainer {
    @Volatile
    var currentUser: User? = null
}
