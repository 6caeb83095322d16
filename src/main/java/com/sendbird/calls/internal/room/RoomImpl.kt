/*
 * Keeps the latest room state the service sent and builds the participant list from it, putting
 * the local participant in place of the matching entry. enter() makes an Endpoint and an
 * EndpointStateContext, then starts the offering state on the context's thread. The endpoint's
 * onConnected and onClosed callbacks set and clear localParticipant, isEntered and
 * endpointContext, and answer the enter handler. exit() closes whatever state the context is in.
 * onEvent stores pushed invitations and then passes them to the listener given by
 * setInternalListener.
 */
package com.sendbird.calls.internal.room

import android.content.Context
import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.Participant
import com.sendbird.calls.RemoteParticipant
import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.RoomType
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.GetRoomRequest
import com.sendbird.calls.internal.command.room.GetRoomResponse
import com.sendbird.calls.internal.command.room.event.RoomInvitationSentPushCommand
import com.sendbird.calls.internal.directcall.RoomInternalListener
import com.sendbird.calls.internal.model.room.ParticipantObject
import com.sendbird.calls.internal.model.room.RoomObject
import com.sendbird.calls.internal.room.endpoint.Endpoint
import com.sendbird.calls.internal.room.endpoint.MediaDirection
import com.sendbird.calls.internal.room.endpoint.RoomContext
import com.sendbird.calls.internal.room.endpoint.state.EndpointOfferingState
import com.sendbird.calls.internal.room.endpoint.state.EndpointStateContext
import com.sendbird.calls.internal.util.Logger
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * A room known from the service. Entering it makes the user's endpoint (the media connection the
 * service answers); the room is entered once its media flows, and left on exit.
 */
internal class RoomImpl(
    private val context: Context,
    private val commandSender: CommandSender,
    roomObject: RoomObject
) : RoomInternal {
    /**
     * Volatile because update() can replace it from a push or a fetch reply while participants
     * reads it on another thread.
     */
    @Volatile
    private var roomObject: RoomObject = roomObject

    /**
     * Taken once from the first room object; later updates never change it.
     */
    override val roomId: String = roomObject.roomId

    /**
     * Keyed by roomInvitationId; a second push with the same id replaces the earlier invitation.
     */
    override val roomInvitationMap = ConcurrentHashMap<String, RoomInvitation>()

    override var isEntered: Boolean = false
        private set

    private var internalListener: RoomInternalListener? = null

    override var localParticipant: LocalParticipant? = null
        private set

    /**
     * Non-null from the start of enter() until the endpoint closes, so it marks an enter as
     * pending as well as done.
     */
    private var endpointContext: EndpointStateContext? = null

    /** The local participant stands for the user; the others as the service lists them. */
    override val participants: List<Participant>
        get() {
            // Read once so that every entry is compared with the same value, even if onClosed
            // clears the field during the mapping.
            val local = localParticipant
            return roomObject.participants.map { participant ->
                if (participant.participantId == local?.participantId) local
                else RemoteParticipant.createRemoteParticipant(participant)
            }
        }

    /**
     * The endpoint offers, the service answers; once connected the room is fetched again, so that
     * it lists the user. A second enter while in the room is refused with 1800622.
     */
    override fun enter(handler: CompletionHandler?) {
        // The refusal also covers an enter that is still connecting, because endpointContext is
        // set before the connection is made.
        if (endpointContext != null) {
            SendBirdCall.runOnThreadOption { handler?.onResult(SendBirdException.getSendBirdException(1800622)) }
            return
        }
        // Each enter gets a fresh random participant id.
        val local = LocalParticipant.createLocalParticipant(ParticipantObject(UUID.randomUUID().toString()))
        // Compares against the enum's name. Audio is always SEND_RECV; an AUDIO_ONLY room gets
        // RECV_ONLY video, so the endpoint's client is made with video not sendable.
        val isVideo = roomObject.roomType != RoomType.AUDIO_ONLY.name
        val endpoint = Endpoint(context, MediaDirection.SEND_RECV, if (isVideo) MediaDirection.SEND_RECV else MediaDirection.RECV_ONLY)
        val stateContext = EndpointStateContext(endpoint, RoomContext(roomId, local, commandSender))
        // Set before the state starts, so a second enter made meanwhile sees it and is refused.
        endpointContext = stateContext
        endpoint.onConnected = {
            localParticipant = local
            isEntered = true
            commandSender.send(GetRoomRequest(roomId)) { command, _ ->
                (command as? GetRoomResponse)?.let { update(it.room) }
                // The handler hears success even when the fetch fails, since the reply's error is
                // ignored and only a GetRoomResponse updates the room.
                SendBirdCall.runOnThreadOption { handler?.onResult(null) }
            }
        }
        // Clearing endpointContext lets enter() run again. Error 1800300 is reported only when the
        // endpoint closes before it ever connected; a close after a successful enter reports
        // nothing here.
        endpoint.onClosed = {
            val wasEntered = isEntered
            endpointContext = null
            localParticipant = null
            isEntered = false
            if (!wasEntered) {
                SendBirdCall.runOnThreadOption { handler?.onResult(SendBirdException.getSendBirdException(1800300)) }
            }
        }
        // Queued on the context's executor, so the offering state's onCreate runs there and not on
        // the caller's thread.
        stateContext.execute { stateContext.currentState = EndpointOfferingState(stateContext) }
    }

    override fun exit() {
        // Does nothing when no endpoint exists, either because enter() was never called or because
        // it has already closed.
        val stateContext = endpointContext ?: return
        // close(true) also removes the endpoint at the service. Queued behind any earlier state
        // work, so it runs after the offering step has started.
        stateContext.execute { stateContext.currentState.close(true) }
    }

    /**
     * Holds one listener only; a later call replaces it.
     */
    internal fun setInternalListener(listener: RoomInternalListener) {
        internalListener = listener
    }

    /**
     * Replaces the whole snapshot, which participants reads the next time it is called.
     */
    override fun update(roomObject: RoomObject) {
        this.roomObject = roomObject
    }

    /**
     * The invitation is kept before the listener hears of it, so getRoomInvitation finds it there.
     */
    override fun onEvent(command: Command) {
        Logger.v("[RoomImpl] onEvent(command: ${command.type}) roomId: $roomId")
        if (command is RoomInvitationSentPushCommand) {
            // The room state carried by the push is stored before the invitation is built. Any
            // other command is only logged.
            update(command.room)
            val invitation = RoomInvitation(command.roomInvitationId, this)
            roomInvitationMap[invitation.roomInvitationId] = invitation
            internalListener?.onInvitationReceived(invitation)
        }
    }
}
