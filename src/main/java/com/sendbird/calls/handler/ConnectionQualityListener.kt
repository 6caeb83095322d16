/*
 * Receives connection metrics for the listener set with setConnectionQualityListener.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.ConnectionMetrics

fun interface ConnectionQualityListener {
    fun onConnectionQualityUpdate(connectionMetrics: ConnectionMetrics)
}
