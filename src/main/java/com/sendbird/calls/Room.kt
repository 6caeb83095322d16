package com.sendbird.calls

/**
 * A group call room.
 */
interface Room {
    val roomId: String
}
