package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.room.endpoint.Endpoint
import com.sendbird.calls.internal.room.endpoint.RoomContext
import com.sendbird.calls.internal.util.Logger
import java.util.concurrent.Executors

/**
 * Holds an endpoint's current state; setting a state starts it. The states hand the work that must
 * not run on the peer connection's thread to execute(), which runs it in order on the context's
 * own thread.
 */
internal class EndpointStateContext(
    val endpoint: Endpoint,
    val roomContext: RoomContext
) {
    private val executor = Executors.newSingleThreadExecutor()

    var isReconnecting = false

    var currentState: EndpointState = EndpointDisconnectedState(this)
        set(value) {
            Logger.v("[EndpointStateContext] ${field.stateName} => ${value.stateName}")
            field = value
            value.onCreate()
        }

    fun execute(block: () -> Unit) {
        executor.execute(block)
    }
}
