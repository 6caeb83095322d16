package com.sendbird.calls.internal.room.endpoint

import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.internal.client.CommandSender

/**
 * The room an endpoint belongs to, as its requests name it.
 */
internal class RoomContext(
    val roomId: String,
    val localParticipant: LocalParticipant,
    val commandSender: CommandSender
)
