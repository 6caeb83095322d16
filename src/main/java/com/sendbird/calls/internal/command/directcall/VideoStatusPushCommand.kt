/*
 * A push with the peer's video switch, which counts as on unless the push says otherwise.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Command

internal class VideoStatusPushCommand(val isEnabled: Boolean = true) : Command("video_status")
