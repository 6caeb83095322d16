/*
 * Caches rooms by room id and builds them from create responses, fetch responses and invitation
 * push commands. Every room built here gets the same internal listener, which fans each received
 * invitation out to all registered SendBirdCallListeners. Request callbacks cache the room before
 * reporting the result to the caller's handler on the UI thread. Push commands reach rooms through
 * eventListener, and the alive check reports whether any cached room is entered.
 */
package com.sendbird.calls.internal.room

import android.content.Context
import com.sendbird.calls.Room
import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.RoomParams
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomHandler
import com.sendbird.calls.handler.SendBirdCallListener
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.client.WebSocketClient
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.RoomPushCommand
import com.sendbird.calls.internal.command.room.CreateRoomRequest
import com.sendbird.calls.internal.command.room.CreateRoomResponse
import com.sendbird.calls.internal.command.room.GetRoomRequest
import com.sendbird.calls.internal.command.room.GetRoomResponse
import com.sendbird.calls.internal.command.room.event.RoomInvitationSentPushCommand
import com.sendbird.calls.internal.directcall.RoomInternalListener
import com.sendbird.calls.internal.model.room.RoomObject
import com.sendbird.calls.internal.util.Logger
import java.util.concurrent.ConcurrentHashMap

internal class RoomManager(
    private val context: Context,
    private val commandSender: CommandSender,
) : WebSocketClient.AliveDelegate, RoomFetchListener {
    /**
     * Keyed by room id; this class only adds or updates entries and never removes them, so a room
     * stays cached once seen.
     */
    private val roomMap = ConcurrentHashMap<String, RoomInternal>()
    /**
     * Shared by every room built here; each invitation is delivered to every registered listener,
     * as one runOnThreadOption task per listener.
     */
    private val roomInternalListener = object : RoomInternalListener {
        override fun onInvitationReceived(invitation: RoomInvitation) {
            for (sendBirdCallListener in sendBirdCallListeners.values) {
                SendBirdCall.runOnThreadOption {
                    sendBirdCallListener.onInvitationReceived(invitation)
                }
            }
        }
    }

    /**
     * Keyed by a caller-chosen identifier, so adding with an existing identifier replaces the
     * earlier listener.
     */
    internal val sendBirdCallListeners = ConcurrentHashMap<String, SendBirdCallListener>()

    internal fun createRoom(params: RoomParams, handler: RoomHandler?) {
        val request = CreateRoomRequest(params)

        commandSender.send(request) { response: Command?, ex: SendBirdException? ->
            if (response is CreateRoomResponse) {
                val newRoom = RoomImpl(context, commandSender, response.room).apply {
                    setInternalListener(roomInternalListener)
                }
                // Cached before the handler is posted, so getCachedRoomById already finds the new
                // room inside the callback.
                roomMap[newRoom.roomId] = newRoom

                SendBirdCall.runOnUIThread {
                    handler?.onResult(newRoom, null)
                }
            } else {
                // Any response that is not a CreateRoomResponse is reported as a failure with ex,
                // which may itself be null.
                SendBirdCall.runOnUIThread {
                    handler?.onResult(null, ex)
                }
            }
        }
    }

    /**
     * Gathers the invitations of every cached room and searches them in order; returns null when
     * no cached room holds that invitation id.
     */
    internal fun getRoomInvitation(roomInvitationId: String): RoomInvitation? {
        val roomInvitations = mutableListOf<RoomInvitation>()
        roomMap.entries.forEach {
            roomInvitations.addAll(it.value.roomInvitationMap.values)
        }

        return roomInvitations.firstOrNull { it.roomInvitationId == roomInvitationId }
    }

    internal fun getCachedRoomById(roomId: String): RoomInternal? {
        return roomMap[roomId]
    }

    internal fun fetchRoomById(roomId: String, handler: RoomHandler?) {
        val request = GetRoomRequest(roomId)

        commandSender.send(request) { response: Command?, ex: SendBirdException? ->
            if (response is GetRoomResponse) {
                // Goes through onRoomFetched, so an already cached room is refreshed rather than
                // replaced.
                val room = onRoomFetched(response.room)

                SendBirdCall.runOnUIThread {
                    handler?.onResult(room, null)
                }
            } else {
                SendBirdCall.runOnUIThread {
                    handler?.onResult(null, ex)
                }
            }
        }
    }

    override fun onRoomFetched(roomObject: RoomObject): Room {
        val roomId = roomObject.roomId
        // For a cached room, update changes it in place and that same instance is returned, so
        // references callers already hold stay current.
        val currentRoom = roomMap[roomId]?.also { it.update(roomObject) }
        return currentRoom ?: RoomImpl(context, commandSender, roomObject).also {
            roomMap[roomId] = it
            it.setInternalListener(roomInternalListener)
        }
    }

    /**
     * Example: rooms A (not entered) and B (entered) give true; no rooms, or no entered room, give
     * false.
     */
    override fun isAlive(): Boolean {
        if (roomMap.isEmpty()) return false
        roomMap.entries.forEach {
            if (it.value.isEntered) return true
        }
        return false
    }

    internal fun addSendBirdCallListener(identifier: String, listener: SendBirdCallListener) {
        Logger.v("[RoomManager] addListener(identifier: $identifier)")
        sendBirdCallListeners[identifier] = listener
    }

    internal fun removeSendBirdCallListener(identifier: String): SendBirdCallListener? {
        Logger.v("[RoomManager] removeListener(identifier: $identifier)")
        return sendBirdCallListeners.remove(identifier)
    }

    internal fun removeAllSendBirdCallListeners() {
        Logger.v("[RoomManager] removeAllListeners()")
        // ConcurrentHashMap key iteration tolerates removal during the loop, so each listener
        // present when the loop starts is removed.
        for (identifier in sendBirdCallListeners.keys) {
            removeSendBirdCallListener(identifier)
        }
    }

    /**
     * Only an invitation push carries the room data needed to build a room; any other command for
     * an unknown room yields null and eventListener drops it.
     */
    private fun createInternalRoom(command: Command): RoomInternal? {
        if (command is RoomInvitationSentPushCommand) {
            val newRoom = RoomImpl(context, commandSender, command.room).apply {
                setInternalListener(roomInternalListener)
            }
            roomMap[newRoom.roomId] = newRoom
            return newRoom
        }

        return null
    }

    // Routes room push commands to the matching room, creating it for an unknown room when possible.
    internal val eventListener: ((Command) -> Unit) = { command: Command ->
        Logger.v("[RoomManager] onEvent(command: ${command.javaClass.simpleName})")

        if (command is RoomPushCommand) {
            val roomId = command.roomId
            var room = roomMap[roomId]
            if (room == null) {
                room = createInternalRoom(command)
            }
            room?.onEvent(command)
        }
    }
}
