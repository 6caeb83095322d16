package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.RoomRequest

/**
 * Tells the service that the endpoint's media flows.
 */
internal class RoomConnectedRequest(
    roomId: String,
    val participantId: String,
    val endpointId: String
) : RoomRequest("room_connected", roomId)
