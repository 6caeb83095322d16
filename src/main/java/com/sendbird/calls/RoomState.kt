/*
 * Whether a room is still open or has been deleted.
 */
package com.sendbird.calls

enum class RoomState {
    OPEN,
    DELETED
}
