package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.model.room.ParticipantObject

/**
 * A participant of a room. The room acts on the participant's media through participantAction.
 */
open class Participant internal constructor(participantObject: ParticipantObject) {
    val participantId: String = participantObject.participantId

    var audioEnabled: Boolean = participantObject.isAudioEnabled
        internal set

    var videoEnabled: Boolean = participantObject.isVideoEnabled
        internal set

    open var videoView: SendBirdVideoView? = null

    internal var participantAction: ParticipantAction? = null
}

/**
 * What a room does with the media of one of its participants, by participant id.
 */
internal interface ParticipantAction {
    fun setVideoView(participantId: String, isLocal: Boolean, videoView: SendBirdVideoView?)
    fun muteMicrophone(participantId: String): Boolean
    fun unmuteMicrophone(participantId: String): Boolean
    fun fetchBluetoothDevices(participantId: String)
    fun resumeAudioTrack(participantId: String)
    fun stopVideo(participantId: String): Boolean
    fun startVideo(participantId: String): Boolean
    fun switchCamera(participantId: String, handler: CompletionHandler?)
    fun resumeVideoCapturer(participantId: String)
}
