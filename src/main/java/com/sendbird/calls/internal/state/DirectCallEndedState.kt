package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallImpl

/**
 * The call is over: its timers and sounds are released and the listeners are told. The end time
 * is taken here unless the service's log of the call already gives it.
 */
internal open class DirectCallEndedState : DirectCallState() {
    override val stateName: String = "DirectCallEndedState"

    override fun onCreate(context: DirectCallStateManager) {
        val call = context.call
        if (call.callLog?.isFromServer != true) {
            call.updateEndedAt()
        }
        call.stopAliveTimer()
        call.stopStatsTimer()
        call.releaseSoundManager()
        call.dispatchEvent(DirectCallImpl.DirectCallEventType.ENDED)
    }
}
