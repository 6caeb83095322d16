package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.RoomRequest

/**
 * A new SDP offer for an endpoint that exists, e.g. after a reconnection.
 */
internal class UpdateEndpointRequest(
    roomId: String,
    val participantId: String,
    val endpointId: String,
    val sdp: String
) : RoomRequest("update_endpoint", roomId)
