/*
 * Sets up the callee's peer connection, TURN configuration and audio, then sends the accept
 * request and waits for AcceptResponse. An ICE connection that comes first is only remembered.
 * Once the accept is confirmed, the state moves to connecting and replays it there. A failed
 * accept ends the call locally with ACCEPT_FAILED.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.AcceptResponse
import com.sendbird.calls.internal.command.directcall.EndRequest
import com.sendbird.calls.internal.model.TurnCredential

/**
 * The callee has accepted and waits for the service to confirm. The peer connection is made first,
 * so that the caller's offer finds it even when it comes before the confirmation.
 */
internal class DirectCallAcceptingState(private val turnCredential: TurnCredential?) : DirectCallState() {
    override val stateName: String = "DirectCallAcceptingState"

    /**
     * Becomes true when ICE connects before the service has confirmed the accept, because moving
     * on has to wait for that confirmation.
     */
    private var isIceConnected = false

    override fun onCreate(context: DirectCallStateManager) {
        val call = context.call
        call.createOrGetPeerConnectionClient(null)
        call.setPeerConnectionClientConfiguration(turnCredential)
        call.startAudioManager()
        call.sendAcceptRequest()
    }

    override fun end(context: DirectCallStateManager) {
        // With no callId there is no request to send, so end does nothing.
        val callId = context.call.callId ?: return
        endLocally(context, EndRequest(callId))
    }

    override fun onIceConnected(context: DirectCallStateManager) {
        isIceConnected = true
    }

    override fun handleReceivedCommand(context: DirectCallStateManager, command: Command, e: SendBirdException?) {
        if (command is AcceptResponse) {
            if (e != null) {
                context.call.setLocalEndedCall(DirectCallEndResult.ACCEPT_FAILED)
                closeCall(context)
                return
            }
            context.changeState(DirectCallConnectingState())
            // Called after changeState, so the remembered connection reaches
            // DirectCallConnectingState, not this state.
            if (isIceConnected) {
                context.onIceConnected()
            }
            return
        }
        // When handleRemoteEnd has dealt with an end from the peer, the command skips signalling.
        if (handleRemoteEnd(context, command)) return
        handleSignaling(context, command)
    }
}
