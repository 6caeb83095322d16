package com.sendbird.calls.internal.room

import android.content.Context
import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.event.RoomInvitationSentPushCommand
import com.sendbird.calls.internal.directcall.RoomInternalListener
import com.sendbird.calls.internal.model.room.RoomObject
import com.sendbird.calls.internal.util.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * A room known from the service. This SDK part has no way to enter a room, so isEntered stays
 * false.
 */
internal class RoomImpl(
    private val context: Context,
    private val commandSender: CommandSender,
    roomObject: RoomObject
) : RoomInternal {
    @Volatile
    private var roomObject: RoomObject = roomObject

    override val roomId: String = roomObject.roomId

    override val roomInvitationMap = ConcurrentHashMap<String, RoomInvitation>()

    override var isEntered: Boolean = false
        private set

    private var internalListener: RoomInternalListener? = null

    internal fun setInternalListener(listener: RoomInternalListener) {
        internalListener = listener
    }

    override fun update(roomObject: RoomObject) {
        this.roomObject = roomObject
    }

    /**
     * The invitation is kept before the listener hears of it, so getRoomInvitation finds it there.
     */
    override fun onEvent(command: Command) {
        Logger.v("[RoomImpl] onEvent(command: ${command.type}) roomId: $roomId")
        if (command is RoomInvitationSentPushCommand) {
            update(command.room)
            val invitation = RoomInvitation(command.roomInvitationId, this)
            roomInvitationMap[invitation.roomInvitationId] = invitation
            internalListener?.onInvitationReceived(invitation)
        }
    }
}
