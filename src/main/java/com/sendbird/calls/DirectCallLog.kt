package com.sendbird.calls

/**
 * The record of an ended direct call. Caller, callee and the user who ended it are looked up
 * among the participants.
 */
class DirectCallLog internal constructor(
    val callId: String?,
    val startedAt: Long,
    val endedAt: Long,
    val duration: Long,
    val myRole: DirectCallUserRole?,
    private val endedByUserId: String,
    val participants: MutableList<DirectCallUser>,
    val endResult: DirectCallEndResult,
    val isVideoCall: Boolean,
    val customItems: MutableMap<String, String>?,
    val isFromServer: Boolean
) {
    val caller: DirectCallUser?
        get() = participants.firstOrNull { it.role == DirectCallUserRole.CALLER }

    val callee: DirectCallUser?
        get() = participants.firstOrNull { it.role == DirectCallUserRole.CALLEE }

    val endedBy: DirectCallUser?
        get() = participants.firstOrNull { it.userId == endedByUserId }
}
