package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.command.RoomRequest
import com.sendbird.calls.internal.command.room.CreateEndpointRequest
import com.sendbird.calls.internal.command.room.CreateEndpointResponse
import com.sendbird.calls.internal.command.room.UpdateEndpointRequest
import com.sendbird.calls.internal.command.room.UpdateEndpointResponse
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent
import com.sendbird.calls.internal.util.Logger
import org.webrtc.SessionDescription

/**
 * Drives the offer/answer exchange for an endpoint. On entry it asks the peer connection client
 * for a local offer, temporarily swapping in its own listener. When the offer arrives, it sends
 * the SDP to the server as a create request (no endpoint id yet) or an update request (id already
 * known). A CreateEndpointResponse or UpdateEndpointResponse stores the returned endpoint id and
 * moves to EndpointConnectingState with the answer SDP. A peer connection error or any other
 * response moves to EndpointDisconnectedState.
 */
internal class EndpointOfferingState(private val context: EndpointStateContext) : EndpointState {

    override val stateName: String = "EndpointOfferingState"

    override fun onCreate() {
        super.onCreate()

        createOffer()
    }

    override fun close(shouldDeleteEndpoint: Boolean) {
        context.currentState = EndpointClosingState(context, shouldDeleteEndpoint)
    }

    private fun createOffer() {
        val peerConnectionClient = context.endpoint.peerConnectionClient
        // The previous listener is kept so it can be restored as soon as the offer either succeeds
        // or fails.
        val savedPeerConnectionClientEvent  = peerConnectionClient.peerConnectionClientEvent
        peerConnectionClient.peerConnectionClientEvent = object : PeerConnectionClientEvent {
            override fun onLocalDescription(isInitiator: Boolean, sdp: SessionDescription) {
                Logger.v("[$stateName] onLocalDescription()")
                // The original listener is restored before the request goes out, so later peer
                // connection events reach it rather than this one-shot handler.
                peerConnectionClient.peerConnectionClientEvent = savedPeerConnectionClientEvent
                sendEndpointRequest(sdp.description)
            }

            override fun onPeerConnectionError(description: String) {
                Logger.v("[$stateName] onPeerConnectionError(description: $description)")
                peerConnectionClient.peerConnectionClientEvent = savedPeerConnectionClientEvent
                Logger.e("[$stateName] connection failed")
                context.execute { context.currentState = EndpointDisconnectedState(context) }
            }
        }
        peerConnectionClient.createOffer()
    }

    private fun sendEndpointRequest(sdp: String) {
        val request = getEndpointRequest(context.endpoint.endpointId, sdp)
        // The second callback argument is ignored; the outcome is decided only by the type of the
        // returned command.
        context.roomContext.commandSender.send(request) { command, _ ->
            val (endpointId, answerSdp) = when (command) {
                is CreateEndpointResponse -> Pair(command.endpointId, command.answerSdp)
                is UpdateEndpointResponse -> Pair(command.endpointId, command.answerSdp)
                else -> {
                    Logger.e("[$stateName] connection failed")
                    context.execute { context.currentState = EndpointDisconnectedState(context) }
                    // Leaves the callback early so the endpoint id and state are not updated after
                    // a failed or unexpected response.
                    return@send
                }
            }

            // The id from the response is saved first, so a later offer from this endpoint is sent
            // as an update instead of a create.
            context.endpoint.endpointId = endpointId
            context.currentState = EndpointConnectingState(context, answerSdp)
        }
    }

    private fun getEndpointRequest(endpointId: String?, sdp: String): RoomRequest {
        // For example, a null or empty id produces a CreateEndpointRequest carrying the audio and
        // video directions, while an id such as "e1" produces an UpdateEndpointRequest with just
        // that id and the SDP.
        return if (!endpointId.isNullOrEmpty()) {
            UpdateEndpointRequest(
                context.roomContext.roomId,
                context.roomContext.localParticipant.participantId,
                endpointId,
                sdp
            )
        } else {
            CreateEndpointRequest(
                context.roomContext.roomId,
                context.roomContext.localParticipant.participantId,
                sdp,
                context.endpoint.audioDirection,
                context.endpoint.videoDirection
            )
        }
    }
}
