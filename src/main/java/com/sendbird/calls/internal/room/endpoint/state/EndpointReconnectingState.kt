package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.runDelayed

/**
 * Entered when the endpoint must re-establish its connection. It sets the reconnecting flag and
 * renews the peer connection client. After a delay of 5000 to 6000 ms it restarts the offer
 * process in EndpointOfferingState and notifies onReconnecting.
 */
internal class EndpointReconnectingState(private val context: EndpointStateContext) : EndpointState {

    override val stateName: String = "EndpointReconnectingState"

    override fun onCreate() {
        super.onCreate()

        Logger.d("[EndpointStateContext] onCreate() currentState: ${context.currentState.stateName}")
        // EndpointConnectedState reads this flag to choose between onReconnected and onConnected.
        context.isReconnecting = true

        context.execute {
            context.endpoint.renewPeerConnectionClient()

            // Retry after the base interval plus up to one second of random jitter.
            runDelayed(CONNECTION_RETRY_INTERVAL + (0..1000).random()) {
                // The delayed task checks by identity that this state is still current. If close()
                // or any other transition happened during the wait, the stale retry does nothing.
                if (context.currentState !== this@EndpointReconnectingState) return@runDelayed
                context.currentState = EndpointOfferingState(context)
                // The listener is told only after the state has already switched to
                // EndpointOfferingState.
                context.endpoint.onReconnecting?.invoke(context.endpoint)
            }
        }
    }

    override fun close(shouldDeleteEndpoint: Boolean) {
        context.currentState = EndpointClosingState(context, shouldDeleteEndpoint)
    }

    private companion object {
        private const val CONNECTION_RETRY_INTERVAL = 5000L
    }
}
