package com.sendbird.calls

/**
 * Media of a call as it starts, and the views that show it.
 */
class CallOptions {
    var audioEnabled: Boolean = true
    var videoEnabled: Boolean = true
    var localVideoView: SendBirdVideoView? = null
    var remoteVideoView: SendBirdVideoView? = null
}
