package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Command

/**
 * The dial reached a device of the callee.
 */
internal class DialReceivedPushCommand : Command("dial_received")
