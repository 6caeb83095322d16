package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

/**
 * A group call room.
 */
interface Room {
    val roomId: String

    /** The participants as the service last listed them, the user among them once entered. */
    val participants: List<Participant>

    /** The user's own participant while in the room. */
    val localParticipant: LocalParticipant?

    /** Joins the room: the user's media connection is made; the handler hears when it flows. */
    fun enter(handler: CompletionHandler?)

    /** Leaves the room; the service drops the user's media connection. */
    fun exit()
}
