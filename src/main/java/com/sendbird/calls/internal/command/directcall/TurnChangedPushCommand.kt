package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.model.TurnCredential

/**
 * The call moves to other TURN servers; eventId names the new peer connection.
 */
internal class TurnChangedPushCommand(
    val turnCredential: TurnCredential? = null,
    val eventId: String = ""
) : Command("turn_changed")
