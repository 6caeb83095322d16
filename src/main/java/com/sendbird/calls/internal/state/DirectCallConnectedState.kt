/*
 * Runs once the call's media flows. On entry it marks the call as connected at least once, records
 * its start time, starts the statistics timer and dispatches CONNECTED. A local end sends
 * EndRequest, while a failed reconnection sends ConnectionLostRequest. Each received command is
 * checked for a remote end before it is passed to signalling.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.ConnectionLostRequest
import com.sendbird.calls.internal.command.directcall.EndRequest

/**
 * The media flows: the call's duration counts from here and its statistics are measured.
 * Signalling goes on for the peer connections a TURN change brings.
 */
internal class DirectCallConnectedState : DirectCallState() {
    override val stateName: String = "DirectCallConnectedState"

    override fun onCreate(context: DirectCallStateManager) {
        val call = context.call
        call.isIceConnectedOnce = true
        call.updateStartedAt()
        call.startStatsTimer()
        call.dispatchEvent(DirectCallImpl.DirectCallEventType.CONNECTED)
    }

    override fun end(context: DirectCallStateManager) {
        val callId = context.call.callId ?: return
        endLocally(context, EndRequest(callId))
    }

    override fun onPeerConnectionReconnectionFailed(context: DirectCallStateManager) {
        // With no callId, a failed reconnection sends nothing and the call stays in this state.
        val callId = context.call.callId ?: return
        endLocally(context, ConnectionLostRequest(callId))
    }

    override fun handleReceivedCommand(context: DirectCallStateManager, command: Command, e: SendBirdException?) {
        if (handleRemoteEnd(context, command)) return
        handleSignaling(context, command)
    }
}
