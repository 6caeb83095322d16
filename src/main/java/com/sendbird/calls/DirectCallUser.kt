package com.sendbird.calls

/**
 * A user in a direct call, with the role the user has in it.
 */
class DirectCallUser internal constructor(user: User, val role: DirectCallUserRole) :
    User(user.userId, user.nickname, user.profileUrl, user.metaData, user.isActive)
