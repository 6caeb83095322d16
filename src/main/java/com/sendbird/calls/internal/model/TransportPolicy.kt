package com.sendbird.calls.internal.model

/**
 * Which ICE candidates a peer connection may use: all, or TURN relays only.
 */
internal enum class TransportPolicy {
    ALL,
    RELAY
}
