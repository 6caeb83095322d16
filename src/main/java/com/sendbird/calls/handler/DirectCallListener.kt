/*
 * Each callback receives the call it concerns, so one listener object can serve several calls. The
 * empty default bodies mean an event without an override is ignored.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.AudioDevice
import com.sendbird.calls.DirectCall

/**
 * Events of one direct call; a listener overrides the ones it needs.
 */
abstract class DirectCallListener {
    open fun onEstablished(call: DirectCall) {}

    open fun onConnected(call: DirectCall) {}

    open fun onReconnecting(call: DirectCall) {}

    open fun onReconnected(call: DirectCall) {}

    open fun onEnded(call: DirectCall) {}

    open fun onCustomItemsUpdated(call: DirectCall, updatedKeys: List<String>) {}

    open fun onCustomItemsDeleted(call: DirectCall, deletedKeys: List<String>) {}

    open fun onRemoteVideoSettingsChanged(call: DirectCall) {}

    open fun onLocalVideoSettingsChanged(call: DirectCall) {}

    open fun onRemoteAudioSettingsChanged(call: DirectCall) {}

    open fun onRemoteRecordingStatusChanged(call: DirectCall) {}

    open fun onCalleeDialReceived(call: DirectCall) {}

    /**
     * isLocalUser tells which side's hold state changed, and isUserOnHold gives its new value.
     */
    open fun onUserHoldStatusChanged(call: DirectCall, isLocalUser: Boolean, isUserOnHold: Boolean) {}

    /**
     * The device set arrives as a mutable set, unlike the read-only set on DirectCall.
     */
    open fun onAudioDeviceChanged(
        call: DirectCall,
        currentAudioDevice: AudioDevice?,
        availableAudioDevices: MutableSet<AudioDevice>
    ) {}
}
