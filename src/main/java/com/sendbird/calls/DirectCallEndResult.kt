package com.sendbird.calls

/**
 * Why a direct call ended; NONE while it is still going.
 */
enum class DirectCallEndResult {
    NONE,
    COMPLETED,
    CANCELED,
    DECLINED,
    NO_ANSWER,
    TIMED_OUT,
    CONNECTION_LOST,
    DIAL_FAILED,
    ACCEPT_FAILED,
    UNKNOWN
}
