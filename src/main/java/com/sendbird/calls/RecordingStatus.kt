/*
 * The local and remote sides each have one: whether that side is recording.
 */
package com.sendbird.calls

enum class RecordingStatus {
    NONE,
    RECORDING
}
