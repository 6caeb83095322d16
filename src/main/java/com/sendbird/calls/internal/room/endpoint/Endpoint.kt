package com.sendbird.calls.internal.room.endpoint

import android.content.Context
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.internal.pc.PeerConnectionClient
import com.sendbird.calls.internal.pc.PeerConnectionClientStatus

/**
 * One media connection of the local participant to a room. The endpoint offers; the service
 * answers. endpointId is known once the service has created it.
 */
internal class Endpoint(
    private val context: Context,
    val audioDirection: MediaDirection,
    val videoDirection: MediaDirection
) {
    var endpointId: String? = null

    var peerConnectionClient: PeerConnectionClient = createPeerConnectionClient()
        private set

    var onConnected: ((Endpoint) -> Unit)? = null
    var onReconnecting: ((Endpoint) -> Unit)? = null
    var onReconnected: ((Endpoint) -> Unit)? = null
    var onClosed: ((Endpoint) -> Unit)? = null

    /**
     * A reconnection starts over on a new client; the old one is detached before it closes, so
     * its close does not reach the endpoint's states.
     */
    fun renewPeerConnectionClient() {
        val oldClient = peerConnectionClient
        oldClient.peerConnectionClientEvent = null
        oldClient.close()
        peerConnectionClient = createPeerConnectionClient()
        SendBirdCall.runOnUIThread { oldClient.dispose() }
    }

    private fun createPeerConnectionClient(): PeerConnectionClient {
        return PeerConnectionClient(
            context,
            videoDirection.isSendable,
            true,
            PeerConnectionClientStatus.ACTIVE,
            endpointId,
            null
        )
    }
}
