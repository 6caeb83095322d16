package com.sendbird.calls.internal.directcall

import android.content.Context
import com.sendbird.calls.ConnectionMetrics
import com.sendbird.calls.ConnectionQualityMonitoringMode
import com.sendbird.calls.ConnectionQualityState
import com.sendbird.calls.DirectCallUserRole
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.util.Logger
import kotlin.math.max
import kotlin.math.min

/**
 * Keeps the summary of one call (who, what, when) and turns the connection's measurements into
 * ConnectionMetrics for the connection quality listener.
 */
internal class StatsManager(
    context: Context,
    commandSender: CommandSender,
    measureIntervalSec: Int,
    sendingIntervalSec: Int
) {
    private val summary = mutableMapOf<String, Any?>()
    private var dialTime = 0L
    private var qualityMode: ConnectionQualityMonitoringMode? = null
    private var qualityListener: ((ConnectionMetrics) -> Unit)? = null
    private var lastQualityState: ConnectionQualityState? = null

    @Synchronized
    fun createNewSummary() {
        summary.clear()
        dialTime = 0L
        lastQualityState = null
    }

    @Synchronized
    fun setCallId(callId: String) {
        summary["call_id"] = callId
    }

    @Synchronized
    fun setUserRole(role: DirectCallUserRole) {
        summary["role"] = role.name
    }

    @Synchronized
    fun setCallerId(callerId: String) {
        summary["caller_id"] = callerId
    }

    @Synchronized
    fun setCalleeId(calleeId: String) {
        summary["callee_id"] = calleeId
    }

    @Synchronized
    fun setVideoCall(isVideoCall: Boolean) {
        summary["is_video_call"] = isVideoCall
    }

    @Synchronized
    fun setReconnected(isReconnected: Boolean) {
        summary["reconnected"] = isReconnected
    }

    @Synchronized
    fun setCallSetupStartedTime() {
        summary["call_setup_started_at"] = System.currentTimeMillis()
    }

    @Synchronized
    fun setDialTime() {
        dialTime = System.currentTimeMillis()
        summary["dialed_at"] = dialTime
    }

    /**
     * The time from dial to the callee's device receiving it; once per call.
     */
    @Synchronized
    fun setPostDialDelay() {
        if (dialTime > 0 && !summary.containsKey("post_dial_delay")) {
            summary["post_dial_delay"] = System.currentTimeMillis() - dialTime
        }
    }

    @Synchronized
    fun setConnectionQualityListener(
        mode: ConnectionQualityMonitoringMode,
        listener: ((ConnectionMetrics) -> Unit)?
    ) {
        qualityMode = mode
        qualityListener = listener
        lastQualityState = null
    }

    /**
     * One measurement of the connection; null values were not measured. The MOS is estimated from
     * loss, round trip and jitter (E-model) when all three are known. With
     * CONNECTION_QUALITY_CHANGE the listener hears only a change of quality state.
     */
    fun onStats(packetLostRate: Double?, rtt: Double?, jitter: Double?) {
        val mos = if (packetLostRate != null && rtt != null && jitter != null) {
            estimateMos(packetLostRate, rtt, jitter)
        } else null
        val metrics = ConnectionMetrics(mos, packetLostRate, rtt, jitter)
        val listener = synchronized(this) {
            summary["last_metrics"] = metrics.toString()
            val changed = metrics.connectionQualityState != lastQualityState
            lastQualityState = metrics.connectionQualityState
            if (qualityMode == ConnectionQualityMonitoringMode.CONNECTION_QUALITY_CHANGE && !changed) null
            else qualityListener
        }
        Logger.v("[StatsManager] onStats() $metrics, summary: $summary")
        listener?.invoke(metrics)
    }

    /**
     * rtt and jitter in milliseconds, packetLostRate as a fraction (0.02 = 2 %).
     */
    private fun estimateMos(packetLostRate: Double, rtt: Double, jitter: Double): Double {
        val latency = rtt / 2 + jitter * 2 + 10
        var r = if (latency < 160) 93.2 - latency / 40 else 93.2 - (latency - 120) / 10
        r -= packetLostRate * 100 * 2.5
        r = max(0.0, min(100.0, r))
        val mos = 1 + 0.035 * r + 0.000007 * r * (r - 60) * (100 - r)
        return max(1.0, min(4.5, mos))
    }
}
