/*
 * Runs an incoming call while it rings. Entering this state tells the listeners and starts the
 * ringing sound and timer, and leaving it in any way stops the sound. Accepting moves on to the
 * accepting state with the same TURN credential, while declining or the timer running out ends the
 * call locally.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.DeclineRequest
import com.sendbird.calls.internal.command.directcall.NoAnswerRequest
import com.sendbird.calls.internal.model.TurnCredential

/**
 * An incoming call rings until the user accepts or declines it, the caller cancels it or the
 * ringing timeout.
 */
internal class DirectCallRingingState(private val turnCredential: TurnCredential?) : DirectCallState() {
    override val stateName: String = "DirectCallRingingState"

    override fun onCreate(context: DirectCallStateManager) {
        val call = context.call
        call.dispatchEvent(DirectCallImpl.DirectCallEventType.RINGING)
        call.playSound(SendBirdCall.SoundType.RINGING)
        // Seconds become milliseconds. The timer stops with any state change, so a call accepted
        // in time never times out.
        context.startStateTimer(SendBirdCall.Options.ringingTimeoutSec * 1000L)
    }

    override fun onDestroy(context: DirectCallStateManager) {
        context.call.stopSound(SendBirdCall.SoundType.RINGING)
    }

    override fun accept(context: DirectCallStateManager) {
        context.changeState(DirectCallAcceptingState(turnCredential))
    }

    override fun end(context: DirectCallStateManager) {
        // With no call id yet, the decline is ignored.
        val callId = context.call.callId ?: return
        endLocally(context, DeclineRequest(callId))
    }

    override fun onStateTimeout(context: DirectCallStateManager) {
        val callId = context.call.callId ?: return
        endLocally(context, NoAnswerRequest(callId))
    }

    override fun handleReceivedCommand(context: DirectCallStateManager, command: Command, e: SendBirdException?) {
        // Only the caller's end or cancel is handled here; signaling commands are dropped.
        handleRemoteEnd(context, command)
    }
}
