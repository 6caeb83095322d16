package com.sendbird.calls.internal.state

/**
 * A call that was cancelled before this device heard of it ringing: it is ended from the start.
 */
internal class DirectCallCanceledState : DirectCallEndedState() {
    override val stateName: String = "DirectCallCanceledState"
}
