// Stand-in for org.webrtc.EglBase (WebRTC Android library, not served by any registry here): the
// rendering context that video views of one call share. No GPU context is made; it only tracks
// whether it has been released.
package org.webrtc

class EglBase private constructor() {
    var isReleased = false
        private set

    fun release() {
        isReleased = true
    }

    companion object {
        @JvmStatic
        fun create(): EglBase = EglBase()
    }
}
