/*
 * Represents the participant on this device. Each control forwards to participantAction, keyed by
 * participantId, and updates the inherited audioEnabled or videoEnabled flag only when that call
 * returns true. When participantAction is null, every call does nothing and no flag changes.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.model.room.ParticipantObject
import com.sendbird.calls.internal.util.Logger

class LocalParticipant private constructor(
    participantObject: ParticipantObject
) : Participant(participantObject) {

    companion object {
        /**
         * The constructor is private, so this factory is the only way to create an instance.
         */
        internal fun createLocalParticipant(participantObject: ParticipantObject): LocalParticipant {
            return LocalParticipant(participantObject)
        }
    }

    override var videoView: SendBirdVideoView? = null
        set(value) {
            Logger.v("[LocalParticipant] setVideoView(videoView: $value)")
            field = value
            // The view is stored first and then forwarded with true, where RemoteParticipant
            // passes false.
            participantAction?.setVideoView(participantId, true, field)
        }

    public fun muteMicrophone() {
        Logger.v("[LocalParticipant] muteMicrophone()")
        // A false or null result leaves audioEnabled unchanged.
        if (participantAction?.muteMicrophone(participantId) == true) {
            audioEnabled = false
        }
    }

    public fun unmuteMicrophone() {
        Logger.v("[LocalParticipant] unmuteMicrophone()")
        if (participantAction?.unmuteMicrophone(participantId) == true) {
            audioEnabled = true
        }
    }

    public fun fetchBluetoothDevices() {
        participantAction?.fetchBluetoothDevices(participantId)
    }

    public fun resumeAudioTrack() {
        participantAction?.resumeAudioTrack(participantId)
    }

    public fun stopVideo() {
        // videoEnabled changes only on a true result, the same rule as for the microphone.
        if (participantAction?.stopVideo(participantId) == true) {
            videoEnabled = false
        }
    }

    public fun startVideo() {
        if (participantAction?.startVideo(participantId) == true) {
            videoEnabled = true
        }
    }

    /**
     * If participantAction is null, the handler is never invoked.
     */
    public fun switchCamera(handler: CompletionHandler?) {
        participantAction?.switchCamera(participantId, handler)
    }

    public fun resumeVideoCapturer() {
        participantAction?.resumeVideoCapturer(participantId)
    }
}
