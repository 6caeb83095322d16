package com.sendbird.calls

/**
 * How an incoming call reached this device, read from the dial's delivery info type ("push" or
 * "websocket").
 */
enum class RingingSource {
    PUSH,
    WEBSOCKET,
    UNKNOWN;

    companion object {
        internal fun from(type: String?): RingingSource =
            values().firstOrNull { it != UNKNOWN && it.name.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}
