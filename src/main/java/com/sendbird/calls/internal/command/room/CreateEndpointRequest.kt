package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.RoomRequest
import com.sendbird.calls.internal.room.endpoint.MediaDirection

/**
 * Opens the media connection of a participant, with its SDP offer.
 */
internal class CreateEndpointRequest(
    roomId: String,
    val participantId: String,
    val sdp: String,
    val audioDirection: MediaDirection,
    val videoDirection: MediaDirection
) : RoomRequest("create_endpoint", roomId)
