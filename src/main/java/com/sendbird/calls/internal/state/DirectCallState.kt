package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.DirectCallLog
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.AnswerRequest
import com.sendbird.calls.internal.command.directcall.BaseEndRequest
import com.sendbird.calls.internal.command.directcall.BaseEndResponse
import com.sendbird.calls.internal.command.directcall.CancelPushCommand
import com.sendbird.calls.internal.command.directcall.CandidateRequest
import com.sendbird.calls.internal.command.directcall.OfferRequest
import com.sendbird.calls.internal.command.directcall.RemoveCandidatesRequest
import com.sendbird.calls.internal.model.Candidate
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * One step of a direct call's life. The state manager hands every event to the current state;
 * what a state does not handle is dropped. A state owns what it starts (sound, state timer) and
 * undoes it in onDestroy.
 */
internal abstract class DirectCallState {
    abstract val stateName: String

    open fun onCreate(context: DirectCallStateManager) {}

    open fun onDestroy(context: DirectCallStateManager) {}

    open fun accept(context: DirectCallStateManager) {}

    open fun end(context: DirectCallStateManager) {}

    open fun handleReceivedCommand(context: DirectCallStateManager, command: Command, e: SendBirdException?) {}

    /** The media of the call flows (again). */
    open fun onIceConnected(context: DirectCallStateManager) {}

    open fun onPeerConnectionReconnectionFailed(context: DirectCallStateManager) {}

    open fun onPeerConnectionClosed(context: DirectCallStateManager) {}

    /** The timer started with DirectCallStateManager.startStateTimer ran out in this state. */
    open fun onStateTimeout(context: DirectCallStateManager) {}

    /**
     * This side ends the call: the request records the end and tells the service, then the peer
     * connection closes and the ending state waits for it.
     */
    protected fun endLocally(context: DirectCallStateManager, request: BaseEndRequest) {
        context.call.sendBaseEndRequest(request)
        closeCall(context)
    }

    /**
     * The peer or the service ended the call; its log is the record.
     */
    protected fun endedByRemote(
        context: DirectCallStateManager,
        endResult: DirectCallEndResult,
        endedCallLog: DirectCallLog?
    ) {
        context.call.setEndedCall(endResult, endedCallLog)
        closeCall(context)
    }

    protected fun closeCall(context: DirectCallStateManager) {
        context.changeState(DirectCallEndingState())
        context.call.close()
    }

    /**
     * The end of the call from the other side, as a command. True if it was one.
     */
    protected fun handleRemoteEnd(context: DirectCallStateManager, command: Command): Boolean {
        when (command) {
            is BaseEndResponse -> endedByRemote(context, command.endResult, command.endedCallLog)
            is CancelPushCommand -> endedByRemote(context, DirectCallEndResult.CANCELED, command.endedCallLog)
            else -> return false
        }
        return true
    }

    /**
     * The peer's offer, answer and ICE candidates, relayed by the service, go to the peer
     * connection they name. True if the command was one of them.
     */
    protected fun handleSignaling(context: DirectCallStateManager, command: Command): Boolean {
        val call = context.call
        when (command) {
            is OfferRequest ->
                call.setRemoteDescription(SessionDescription.Type.OFFER, command.sdp, command.peerConnectionId)
            is AnswerRequest ->
                call.setRemoteDescription(SessionDescription.Type.ANSWER, command.sdp, command.peerConnectionId)
            is CandidateRequest ->
                call.addRemoteIceCandidate(command.candidate.toIceCandidate(), command.peerConnectionId)
            is RemoveCandidatesRequest ->
                call.removeRemoteIceCandidates(
                    command.candidates.map<Candidate, IceCandidate?> { it.toIceCandidate() }.toTypedArray(),
                    command.peerConnectionId
                )
            else -> return false
        }
        return true
    }

    private fun Candidate.toIceCandidate(): IceCandidate = IceCandidate(sdpMid, sdpMLineIndex, sdp)
}
