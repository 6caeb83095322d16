/*
 * Identity and profile of a service user; toString shows only the id and nickname.
 */
package com.sendbird.calls

/**
 * A user of the calls service.
 */
open class User internal constructor(
    val userId: String,
    val nickname: String?,
    val profileUrl: String?,
    val metaData: Map<String, String>?,
    val isActive: Boolean
) {
    override fun toString(): String = "User(userId: $userId, nickname: $nickname)"
}
