/*
 * Push carrying the peer's audio flag; a missing isEnabled reads as true.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Command

internal class AudioStatusPushCommand(val isEnabled: Boolean = true) : Command("audio_status")
