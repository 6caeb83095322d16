/*
 * Entered once the endpoint is connected. It fires onReconnected if the context was flagged as
 * reconnecting, otherwise onConnected, then watches for reconnection failure and reports the
 * connection to the server. close() hands off to EndpointClosingState, which forwards
 * shouldDeleteEndpoint.
 */
package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.command.room.RoomConnectedRequest
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent
import com.sendbird.calls.internal.util.Logger

internal class EndpointConnectedState(private val context: EndpointStateContext) : EndpointState {

    override val stateName: String = "EndpointConnectedState"

    override fun onCreate() {
        super.onCreate()

        context.apply {
            // The flag is set by EndpointReconnectingState and cleared here, so only the first
            // connection after a reconnect reports onReconnected.
            if (isReconnecting) {
                isReconnecting = false
                endpoint.onReconnected?.invoke(endpoint)
            } else {
                endpoint.onConnected?.invoke(endpoint)
            }
        }

        // This replaces the previous state's peer connection listener; only a reconnection failure
        // is handled while connected.
        context.endpoint.peerConnectionClient.peerConnectionClientEvent = object : PeerConnectionClientEvent {
            override fun onPeerConnectionReconnectionFailed() {
                Logger.e("[$stateName] connection failed")
                context.execute { context.currentState = EndpointDisconnectedState(context, true) }
            }
        }

        sendConnectedRequest()
    }

    override fun close(shouldDeleteEndpoint: Boolean) {
        context.currentState = EndpointClosingState(context, shouldDeleteEndpoint)
    }

    private fun sendConnectedRequest() {
        // The request is sent only when audio or video can be sent; an endpoint that only receives
        // both media skips it.
        if (!context.endpoint.audioDirection.isSendable && !context.endpoint.videoDirection.isSendable) return
        val endpointId = context.endpoint.endpointId ?: return

        val request = RoomConnectedRequest(
            context.roomContext.roomId,
            context.roomContext.localParticipant.participantId,
            endpointId
        )
        context.roomContext.commandSender.send(request, null)
    }
}
