/*
 * Runs the connecting step of a direct call. Entering it announces the call as established, starts
 * the alive timer and the connection timer, and creates the first offer. ICE connecting moves the
 * call on to the connected state. A local end, the timer running out, a failed reconnection or a
 * remote end each close the call with a request of its own.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.ConnectionLostRequest
import com.sendbird.calls.internal.command.directcall.EndRequest
import com.sendbird.calls.internal.command.directcall.TimeoutRequest

/**
 * Both sides have taken the call; offer, answer and candidates are exchanged until the media
 * flows, or the connection timeout ends the call.
 */
internal class DirectCallConnectingState : DirectCallState() {
    override val stateName: String = "DirectCallConnectingState"

    override fun onCreate(context: DirectCallStateManager) {
        val call = context.call
        call.dispatchEvent(DirectCallImpl.DirectCallEventType.ESTABLISHED)
        call.sendChangedStatus()
        call.startAliveTimer()
        // Seconds become milliseconds, so a value of 30 gives 30000. changeState stops this timer,
        // so it can only fire while the call is still connecting.
        context.startStateTimer(SendBirdCall.Options.callConnectionTimeoutSec * 1000L)
        call.createOffer(false)
    }

    override fun end(context: DirectCallStateManager) {
        // Without a call id no request can name the call, so the end is ignored.
        val callId = context.call.callId ?: return
        endLocally(context, EndRequest(callId))
    }

    override fun onStateTimeout(context: DirectCallStateManager) {
        val callId = context.call.callId ?: return
        endLocally(context, TimeoutRequest(callId))
    }

    override fun onIceConnected(context: DirectCallStateManager) {
        context.changeState(DirectCallConnectedState())
    }

    override fun onPeerConnectionReconnectionFailed(context: DirectCallStateManager) {
        val callId = context.call.callId ?: return
        endLocally(context, ConnectionLostRequest(callId))
    }

    override fun handleReceivedCommand(context: DirectCallStateManager, command: Command, e: SendBirdException?) {
        // A remote end wins. Any other command goes to signaling, and commands that neither
        // handles are dropped, along with e.
        if (handleRemoteEnd(context, command)) return
        handleSignaling(context, command)
    }
}
