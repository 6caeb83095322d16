package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallLog
import com.sendbird.calls.internal.command.Command

/**
 * The caller cancelled before the callee answered.
 */
internal class CancelPushCommand(val endedCallLog: DirectCallLog? = null) : Command("cancel")
