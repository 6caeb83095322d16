/*
 * Connection quality levels, from unavailable and poor up to excellent.
 */
package com.sendbird.calls

enum class ConnectionQualityState {
    UNAVAILABLE,
    POOR,
    FAIR,
    AVERAGE,
    GOOD,
    EXCELLENT
}
