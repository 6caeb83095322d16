package com.sendbird.calls.internal.command

/**
 * A push about one room; RoomManager routes it by roomId.
 */
internal abstract class RoomPushCommand(type: String, val roomId: String = "") : Command(type)
