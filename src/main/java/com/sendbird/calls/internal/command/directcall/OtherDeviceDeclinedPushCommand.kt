package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Command

/**
 * Another device of the callee declined the call; declineResponse ends it here too.
 */
internal class OtherDeviceDeclinedPushCommand(
    val declineResponse: Command = DeclineResponse()
) : Command("other_device_declined")
