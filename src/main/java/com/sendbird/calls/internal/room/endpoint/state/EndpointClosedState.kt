/*
 * Final endpoint state: on entry it invokes the endpoint's onClosed listener, if one is set, with
 * the endpoint itself.
 */
package com.sendbird.calls.internal.room.endpoint.state

internal class EndpointClosedState(private val context: EndpointStateContext) : EndpointState {

    override val stateName: String = "EndpointClosedState"

    override fun onCreate() {
        super.onCreate()

        context.endpoint.apply {
            onClosed?.invoke(this)
        }
    }
}
