package com.sendbird.calls.internal.pc

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * What a PeerConnectionClient reports to its owner. Every callback is optional. Callbacks come on
 * the client's own thread.
 */
internal interface PeerConnectionClientEvent {
    /** The local offer (isInitiator) or answer is ready to be sent to the peer. */
    fun onLocalDescription(isInitiator: Boolean, sdp: SessionDescription) {}

    fun onIceCandidate(candidate: IceCandidate) {}

    /** Media flows: both descriptions are set. */
    fun onIceConnected() {}

    /** The user turned local video on or off. */
    fun onLocalVideoSettingsChanged() {}

    fun onPeerConnectionError(description: String) {}

    fun onPeerConnectionReconnectionFailed() {}

    fun onPeerConnectionClosed() {}
}
