package com.sendbird.calls.internal.state

/**
 * The call has ended; the peer connection is closing. The call counts as over once it has closed,
 * or after [CLOSE_TIMEOUT] if it never says so.
 */
internal class DirectCallEndingState : DirectCallState() {
    override val stateName: String = "DirectCallEndingState"

    override fun onCreate(context: DirectCallStateManager) {
        context.startStateTimer(CLOSE_TIMEOUT)
    }

    override fun onPeerConnectionClosed(context: DirectCallStateManager) {
        context.changeState(DirectCallEndedState())
    }

    override fun onStateTimeout(context: DirectCallStateManager) {
        context.changeState(DirectCallEndedState())
    }

    private companion object {
        private const val CLOSE_TIMEOUT = 5000L
    }
}
