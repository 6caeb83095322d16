package com.sendbird.calls.internal.pc

/**
 * ACTIVE carries the call's media; PREPARING is being set up to replace it (e.g. after a TURN
 * change); INACTIVE is closed.
 */
internal enum class PeerConnectionClientStatus {
    ACTIVE,
    PREPARING,
    INACTIVE
}
