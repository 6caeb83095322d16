package com.sendbird.calls.internal.room.endpoint.state

/**
 * The endpoint has no media connection. After a lost connection (shouldReconnect) it tries again;
 * a connection that could not be made ends the endpoint.
 */
internal class EndpointDisconnectedState(
    private val context: EndpointStateContext,
    private val shouldReconnect: Boolean = false
) : EndpointState {

    override val stateName: String = "EndpointDisconnectedState"

    override fun onCreate() {
        super.onCreate()

        context.currentState = if (shouldReconnect) {
            EndpointReconnectingState(context)
        } else {
            EndpointClosingState(context, true)
        }
    }

    override fun close(shouldDeleteEndpoint: Boolean) {
        context.currentState = EndpointClosingState(context, shouldDeleteEndpoint)
    }
}
