package com.sendbird.calls

/**
 * ConnectionMetrics의 레코드 클래스.
 *
 * @property connectionQualityState 네트워크 품질 설명
 * @property mos 평균 의견 점수(MOS)(있는 경우)
 * @property packetLostRate 패킷 손실률
 * @property rtt 왕복 시간
 * @property jitter 지터
 *
 */

public data class ConnectionMetrics(
    val mos: Double?,
    val packetLostRate: Double?,
    val rtt: Double?,
    val jitter: Double?
) {

    public val connectionQualityState: ConnectionQualityState
        get() {
            // The ranges share endpoints and `when` takes the first match, so 2.0 is POOR, 3.6 is
            // AVERAGE and 4.2 is GOOD. A MOS below 0 or above 4.5, such as 4.6, is UNAVAILABLE,
            // the same as null.
            return when (mos) {
                null -> ConnectionQualityState.UNAVAILABLE
                in 0.0..2.0 -> ConnectionQualityState.POOR
                in 2.0..3.0 -> ConnectionQualityState.FAIR
                in 3.0..3.6 -> ConnectionQualityState.AVERAGE
                in 3.6..4.2 -> ConnectionQualityState.GOOD
                in 4.2..4.5 -> ConnectionQualityState.EXCELLENT
                else -> ConnectionQualityState.UNAVAILABLE
            }
        }

    override fun toString(): String =
        "ConnectionMetrics" +
                "(connectionQuality=" + "$connectionQualityState" +
                ", mos=" + "$mos" +
                ", packetLostRate=" + "$packetLostRate" +
                ", rtt=" + "$rtt" +
                ", jitter=" + "$jitter" +
                ")"
}
