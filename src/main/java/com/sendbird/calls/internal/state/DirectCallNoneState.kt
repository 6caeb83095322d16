package com.sendbird.calls.internal.state

/**
 * A call object that has not been dialed or received yet.
 */
internal class DirectCallNoneState : DirectCallState() {
    override val stateName: String = "DirectCallNoneState"
}
