// Stand-in for org.webrtc.VideoCapturer (WebRTC Android library, not served by any registry here):
// a video source (camera, screen or custom) that can be started and stopped.
package org.webrtc

interface VideoCapturer {
    fun startCapture(width: Int, height: Int, framerate: Int)

    fun stopCapture()

    fun dispose()
}
