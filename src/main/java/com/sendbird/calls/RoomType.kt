/*
 * Whether a room carries video or audio only.
 */
package com.sendbird.calls

enum class RoomType {
    VIDEO,
    AUDIO_ONLY
}
