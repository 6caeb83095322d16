/*
 * The side of a direct call that SendBirdCallMain drives. It calls dial for outgoing calls,
 * onDialReceived or onCancelReceivedWithoutCall when a push names an unknown call, and onEvent for
 * every later command of a known call. It also calls onAudioDeviceChanged to hand device changes
 * back, and it sets endListener to drop the call from its lists.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.AudioDevice
import com.sendbird.calls.DialParams
import com.sendbird.calls.DirectCall
import com.sendbird.calls.User
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.CancelPushCommand
import com.sendbird.calls.internal.command.directcall.DialPushCommand
import com.sendbird.calls.internal.model.DirectCallSnapshot

/**
 * A direct call as SendBirdCallMain drives it.
 */
internal interface DirectCallInternal : DirectCall {
    /** Told when the call has ended. */
    var endListener: ((DirectCallInternal) -> Unit)?

    fun dial(currentUser: User, params: DialParams, dialHandler: DialHandler?)

    fun onDialReceived(command: DialPushCommand)

    fun onCancelReceivedWithoutCall(command: CancelPushCommand)

    fun onSnapshotReceived(snapshot: DirectCallSnapshot?)

    /** A push command for this call. */
    fun onEvent(command: Command)

    fun onAudioDeviceChanged(currentAudioDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice>)
}
