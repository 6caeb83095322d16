package com.sendbird.calls.internal.state

import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.AcceptResponse
import com.sendbird.calls.internal.command.directcall.CancelRequest
import com.sendbird.calls.internal.command.directcall.NoAnswerRequest
import com.sendbird.calls.internal.model.TurnCredential

/**
 * The call exists and rings at the callee; the caller's peer connection is ready (with its local
 * video) and the dialing sound plays until the callee answers or the ringing timeout.
 */
internal class DirectCallDialingState(private val turnCredential: TurnCredential?) : DirectCallState() {
    override val stateName: String = "DirectCallDialingState"

    override fun onCreate(context: DirectCallStateManager) {
        val call = context.call
        call.createOrGetPeerConnectionClient(null)
        call.setPeerConnectionClientConfiguration(turnCredential)
        call.startAudioManager()
        context.startStateTimer(SendBirdCall.Options.ringingTimeoutSec * 1000L)
    }

    override fun onDestroy(context: DirectCallStateManager) {
        context.call.stopSound(SendBirdCall.SoundType.DIALING)
    }

    override fun end(context: DirectCallStateManager) {
        val callId = context.call.callId ?: return
        endLocally(context, CancelRequest(callId))
    }

    override fun onStateTimeout(context: DirectCallStateManager) {
        val callId = context.call.callId ?: return
        endLocally(context, NoAnswerRequest(callId))
    }

    /**
     * An accept here is the callee's, with the callee's capabilities and audio/video flags.
     */
    override fun handleReceivedCommand(context: DirectCallStateManager, command: Command, e: SendBirdException?) {
        if (handleRemoteEnd(context, command)) return
        if (command is AcceptResponse) {
            val call = context.call
            command.capabilities?.let { call.remoteCapabilities = it }
            call.setRemoteConstraints(command.constraints)
            context.changeState(DirectCallConnectingState())
        }
    }
}
