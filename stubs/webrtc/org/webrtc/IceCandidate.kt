// Stand-in for org.webrtc.IceCandidate (WebRTC Android library, not served by any registry here):
// a plain value class with the members this project reads.
package org.webrtc

class IceCandidate(
    @JvmField val sdpMid: String?,
    @JvmField val sdpMLineIndex: Int,
    @JvmField val sdp: String
) {
    override fun toString(): String = "$sdpMid:$sdpMLineIndex:$sdp"
}
