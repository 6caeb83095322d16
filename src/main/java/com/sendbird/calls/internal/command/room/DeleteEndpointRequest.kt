/*
 * Closes one participant's endpoint in a room, named by its room, participant and endpoint ids.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.RoomRequest

internal class DeleteEndpointRequest(
    roomId: String,
    val participantId: String,
    val endpointId: String
) : RoomRequest("delete_endpoint", roomId)
