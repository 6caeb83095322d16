package com.sendbird.calls.handler

import com.sendbird.calls.DirectCall
import com.sendbird.calls.RoomInvitation

/**
 * App-wide listener: told of incoming calls and room invitations.
 */
interface SendBirdCallListener {
    fun onRinging(call: DirectCall)

    fun onInvitationReceived(invitation: RoomInvitation) {}
}
