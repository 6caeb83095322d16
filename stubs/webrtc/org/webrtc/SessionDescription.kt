// Stand-in for org.webrtc.SessionDescription (WebRTC Android library, not served by any registry
// here): a plain value class with the members this project reads.
package org.webrtc

class SessionDescription(@JvmField val type: Type, @JvmField val description: String) {
    enum class Type {
        OFFER,
        ANSWER;

        fun canonicalForm(): String = name.lowercase()
    }
}
