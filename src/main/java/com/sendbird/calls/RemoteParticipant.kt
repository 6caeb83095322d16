/*
 * Represents a participant on another device, created only through its factory. The video view
 * setter mirrors LocalParticipant's but passes false.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.model.room.ParticipantObject
import com.sendbird.calls.internal.util.Logger

class RemoteParticipant private constructor(
    participantObject: ParticipantObject
) : Participant(participantObject) {

    companion object {
        internal fun createRemoteParticipant(participantObject: ParticipantObject): RemoteParticipant {
            return RemoteParticipant(participantObject)
        }
    }

    /**
     * attachedTo starts empty, and clearAttachedTo sets it back to that initial value.
     */
    internal var attachedTo: String = ""
    internal fun clearAttachedTo() {
        attachedTo = ""
    }

    override var videoView: SendBirdVideoView? = null
        set(value) {
            Logger.v("[RemoteParticipant] setVideoView(videoView: $value)")
            field = value
            // When participantAction is null, the view is only stored.
            participantAction?.setVideoView(participantId, false, field)
        }
}
