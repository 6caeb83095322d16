package com.sendbird.calls.internal.command.user

import com.sendbird.calls.internal.command.Request

/**
 * Asks the service to send the calls still ringing for the user again, as dial pushes.
 */
internal class RetrieveMissedDirectCallsRequest : Request("retrieve_missed_direct_calls")
