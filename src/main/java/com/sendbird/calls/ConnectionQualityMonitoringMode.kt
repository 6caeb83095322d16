/*
 * How connection quality is reported; the only mode reports on change.
 */
package com.sendbird.calls

enum class ConnectionQualityMonitoringMode {
    CONNECTION_QUALITY_CHANGE
}
