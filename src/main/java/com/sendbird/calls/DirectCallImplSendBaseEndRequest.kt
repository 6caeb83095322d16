/*
 * Handles the reply to an end-type request of a direct call by passing a response to the call's
 * state manager. A reply command with no error goes straight to handleReceivedCommand. When the
 * command is null or an error is set, a response object is built instead from the request's
 * concrete type, one per known request subclass, and passed along with the error. Any other
 * request type yields no response, so the state manager is not called.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.Response
import com.sendbird.calls.internal.command.directcall.BaseEndRequest
import com.sendbird.calls.internal.command.directcall.CancelRequest
import com.sendbird.calls.internal.command.directcall.CancelResponse
import com.sendbird.calls.internal.command.directcall.ConnectionLostRequest
import com.sendbird.calls.internal.command.directcall.ConnectionLostResponse
import com.sendbird.calls.internal.command.directcall.DeclineRequest
import com.sendbird.calls.internal.command.directcall.DeclineResponse
import com.sendbird.calls.internal.command.directcall.EndRequest
import com.sendbird.calls.internal.command.directcall.EndResponse
import com.sendbird.calls.internal.command.directcall.NoAnswerRequest
import com.sendbird.calls.internal.command.directcall.NoAnswerResponse
import com.sendbird.calls.internal.command.directcall.TimeoutRequest
import com.sendbird.calls.internal.command.directcall.TimeoutResponse
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest
import com.sendbird.calls.internal.command.directcall.UnknownEndResponse

internal class DirectCallImplSendBaseEndRequest(
    private val request: BaseEndRequest,
    private val impl: DirectCallImpl
) : (Command?, SendBirdException?) -> Unit {
    override fun invoke(command: Command?, e: SendBirdException?) {
        // Either condition is enough: a non-null command paired with an error still takes this
        // branch, so the received command is dropped.
        if (command == null || e != null) {
            // Without a server reply, feed a locally built response matching the request type
            val response: Response? =
                if (request is CancelRequest) {
                    CancelResponse()
                } else if (request is DeclineRequest) {
                    DeclineResponse()
                } else if (request is NoAnswerRequest) {
                    NoAnswerResponse()
                } else if (request is EndRequest) {
                    EndResponse()
                } else if (request is UnknownEndRequest) {
                    UnknownEndResponse()
                } else if (request is TimeoutRequest) {
                    TimeoutResponse()
                } else if (request is ConnectionLostRequest) {
                    ConnectionLostResponse()
                } else {
                    null
                }
            if (response == null) return
            // The error is forwarded with the built response; it can be null here when the command
            // was missing but no error was given.
            impl.stateManager.handleReceivedCommand(response, e)
        } else {
            // In this branch e is null and the command is non-null, so the one-argument overload
            // is used.
            impl.stateManager.handleReceivedCommand(command)
        }
    }
}
