package com.sendbird.calls.internal.directcall

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent
import com.sendbird.calls.internal.pc.PeerConnectionClientStatus
import com.sendbird.calls.internal.util.Logger
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * Events of the call's ACTIVE peer connection: its offer or answer and its candidates go to the
 * peer through the calls service, the user's video switch is reported, and its connection and
 * close drive the call's state.
 */
internal val DirectCallImpl.activePeerConnectionClientEvent: PeerConnectionClientEvent
    get() = object : PeerConnectionClientEvent {
        override fun onLocalDescription(isInitiator: Boolean, sdp: SessionDescription) {
            val peerConnectionId = activePeerConnectionClient?.peerConnectionId
            if (isInitiator) sendOffer(sdp.description, peerConnectionId) else sendAnswer(sdp.description, peerConnectionId)
        }

        override fun onIceCandidate(candidate: IceCandidate) {
            sendCandidateRequest(candidate, activePeerConnectionClient?.peerConnectionId)
        }

        override fun onIceConnected() {
            stateManager.onIceConnected()
        }

        override fun onLocalVideoSettingsChanged() {
            sendLocalVideoStatus()
        }

        override fun onPeerConnectionReconnectionFailed() {
            stateManager.onPeerConnectionReconnectionFailed()
        }

        override fun onPeerConnectionClosed() {
            stateManager.onPeerConnectionClosed()
        }
    }

/**
 * Events of the PREPARING peer connection a TURN change brings: it signals under its own id and,
 * once connected, replaces the active connection, taking over the views, the audio route and the
 * user's mute and video choices.
 */
internal val DirectCallImpl.preparingPeerConnectionClientEvent: PeerConnectionClientEvent
    get() = object : PeerConnectionClientEvent {
        private val preparingId: String?
            get() = findPeerConnectionClientByStatus(PeerConnectionClientStatus.PREPARING)?.peerConnectionId

        override fun onLocalDescription(isInitiator: Boolean, sdp: SessionDescription) {
            if (isInitiator) sendOffer(sdp.description, preparingId) else sendAnswer(sdp.description, preparingId)
        }

        override fun onIceCandidate(candidate: IceCandidate) {
            sendCandidateRequest(candidate, preparingId)
        }

        override fun onIceConnected() {
            val preparing = findPeerConnectionClientByStatus(PeerConnectionClientStatus.PREPARING) ?: return
            Logger.d("${tag()}peer connection ${preparing.peerConnectionId} replaces the active one")
            activePeerConnectionClient?.let { previous ->
                previous.peerConnectionClientEvent = null
                previous.close()
                previous.status = PeerConnectionClientStatus.INACTIVE
                SendBirdCall.runOnUIThread { previous.release() }
            }
            preparing.status = PeerConnectionClientStatus.ACTIVE
            preparing.peerConnectionClientEvent = activePeerConnectionClientEvent
            preparing.setAudioEnabled(isLocalAudioEnabled)
            preparing.setVideoEnabled(isLocalVideoEnabled, true)
            setCallOptions(preparing)
            startAudioManager()
            turnChangeCompletedListener?.invoke(true)
        }
    }
