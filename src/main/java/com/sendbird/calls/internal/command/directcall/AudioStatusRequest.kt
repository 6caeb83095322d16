/*
 * Sends this side's audio flag for a call under the same "audio_status" type as the push.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Request

internal class AudioStatusRequest(callId: String, val isEnabled: Boolean) : Request("audio_status", callId)
