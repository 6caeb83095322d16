package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.pc.PeerConnectionClientEvent
import com.sendbird.calls.internal.util.Logger
import org.webrtc.SessionDescription

/**
 * The service's answer is applied; the endpoint waits for its media to flow.
 */
internal class EndpointConnectingState(
    private val context: EndpointStateContext,
    private val answerSdp: String
) : EndpointState {

    override val stateName: String = "EndpointConnectingState"

    override fun onCreate() {
        super.onCreate()

        val peerConnectionClient = context.endpoint.peerConnectionClient
        // The handler is installed before the answer is set, so an early connect still reaches it.
        peerConnectionClient.peerConnectionClientEvent = object : PeerConnectionClientEvent {
            override fun onIceConnected() {
                context.execute { context.currentState = EndpointConnectedState(context) }
            }

            override fun onPeerConnectionError(description: String) {
                Logger.e("[$stateName] connection failed: $description")
                context.execute { context.currentState = EndpointDisconnectedState(context) }
            }
        }
        peerConnectionClient.setRemoteDescription(SessionDescription(SessionDescription.Type.ANSWER, answerSdp))
    }

    override fun close(shouldDeleteEndpoint: Boolean) {
        context.currentState = EndpointClosingState(context, shouldDeleteEndpoint)
    }
}
