package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.util.Logger

/**
 * One step of an endpoint's life; EndpointStateContext runs onCreate when it enters the state.
 */
internal interface EndpointState {
    val stateName: String

    fun onCreate() {
        Logger.v("[$stateName] onCreate()")
    }

    /**
     * Ends the endpoint; shouldDeleteEndpoint also removes it at the service. A state with nothing
     * left to close ignores it.
     */
    fun close(shouldDeleteEndpoint: Boolean) {}
}
