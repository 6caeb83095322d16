package com.sendbird.calls.internal.state

import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.DialResponse

/**
 * The caller has sent the dial and waits for the service to create the call.
 */
internal class DirectCallIdleState(
    private val calleeId: String,
    private val dialHandler: DialHandler?
) : DirectCallState() {
    override val stateName: String = "DirectCallIdleState"

    private var isEndRequested = false

    override fun onCreate(context: DirectCallStateManager) {
        context.call.sendDialRequest(calleeId)
    }

    /**
     * There is no call id to end yet: the call is cancelled as soon as the service has created it.
     */
    override fun end(context: DirectCallStateManager) {
        isEndRequested = true
    }

    override fun handleReceivedCommand(context: DirectCallStateManager, command: Command, e: SendBirdException?) {
        if (command !is DialResponse) return
        val call = context.call
        val callId = command.callId
        if (e != null || callId == null) {
            val error = e ?: SendBirdException.getSendBirdException(1800205)
            SendBirdCall.runOnThreadOption { dialHandler?.onResult(null, error) }
            context.changeState(DirectCallEndingState())
            call.onDialFailed()
            return
        }
        call.callId = callId
        call.setCallUser(command.caller ?: call.caller, command.callee ?: call.callee)
        context.changeState(DirectCallDialingState(command.turnCredential))
        SendBirdCall.runOnThreadOption { dialHandler?.onResult(call, null) }
        if (isEndRequested) {
            context.end()
        }
    }
}
