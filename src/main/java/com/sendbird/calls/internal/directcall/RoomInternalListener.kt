/*
 * The callback that receives each room invitation, one call per invitation.
 */
package com.sendbird.calls.internal.directcall

import com.sendbird.calls.RoomInvitation

internal interface RoomInternalListener {
    fun onInvitationReceived(invitation: RoomInvitation)
}
