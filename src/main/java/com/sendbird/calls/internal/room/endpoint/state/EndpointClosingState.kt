/*
 * Tears an endpoint down on entry. It optionally sends a delete request to the server, then closes
 * the peer connection client and moves to EndpointClosedState once that client reports the
 * connection closed. Disposal of the client is posted through SendBirdCall.runOnUIThread.
 */
package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.internal.command.room.DeleteEndpointRequest
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent

internal class EndpointClosingState(
    private val context: EndpointStateContext,
    private val shouldDeleteEndpoint: Boolean,
) : EndpointState {

    override val stateName: String = "EndpointClosingState"

    override fun onCreate() {
        super.onCreate()

        // With shouldDeleteEndpoint false, only the local connection is closed and the server is
        // not asked to remove the endpoint.
        if (shouldDeleteEndpoint) {
            sendDeleteEndpointRequest()
        }

        val peerConnectionClient = context.endpoint.peerConnectionClient
        // The listener is installed before close() is called, so the closed callback reaches this
        // state; it also replaces whatever listener the previous state had set.
        peerConnectionClient.peerConnectionClientEvent = object : PeerConnectionClientEvent {
            override fun onPeerConnectionClosed() {
                context.currentState = EndpointClosedState(context)
            }
        }

        peerConnectionClient.close()

        SendBirdCall.runOnUIThread { peerConnectionClient.dispose() }
    }

    private fun sendDeleteEndpointRequest() {
        // An endpoint with no id has nothing to delete on the server, so no request is sent.
        val endpointId = context.endpoint.endpointId ?: return

        val request = DeleteEndpointRequest(
            context.roomContext.roomId,
            context.roomContext.localParticipant.participantId,
            endpointId
        )
        context.roomContext.commandSender.send(request, null)
    }
}
