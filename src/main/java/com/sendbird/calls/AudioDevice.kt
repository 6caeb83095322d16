/*
 * The audio routes a call reports and that selectAudioDevice switches between.
 */
package com.sendbird.calls

enum class AudioDevice {
    EARPIECE,
    SPEAKERPHONE,
    WIRED_HEADSET,
    BLUETOOTH
}
