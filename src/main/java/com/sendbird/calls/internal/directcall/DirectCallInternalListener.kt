package com.sendbird.calls.internal.directcall

import com.sendbird.calls.AudioDevice
import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.DirectCallInternal

/**
 * What a direct call tells its owner (SendBirdCallMain).
 */
internal interface DirectCallInternalListener {
    /** The call becomes the user's active call; holdActiveCall: put the other active calls on hold. */
    fun onCallActivated(call: DirectCallInternal, holdActiveCall: Boolean)

    fun onCallRinging(call: DirectCallInternal)

    fun onCallRecorded(
        call: DirectCallInternal,
        recordingId: String,
        recordingOptions: RecordingOptions,
        recordingFilePath: String?,
        e: SendBirdException?
    )

    fun onCallAudioDeviceChanged(
        call: DirectCallInternal,
        currentAudioDevice: AudioDevice?,
        availableAudioDevices: Set<AudioDevice>
    )
}
