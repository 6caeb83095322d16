package com.sendbird.calls.internal.command

/**
 * A request about one room.
 */
internal abstract class RoomRequest(type: String, val roomId: String) : Request(type)
