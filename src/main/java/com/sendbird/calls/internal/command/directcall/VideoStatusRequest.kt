/*
 * Sends whether this side's video is on, for the call named by callId.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Request

internal class VideoStatusRequest(callId: String, val isEnabled: Boolean) : Request("video_status", callId)
