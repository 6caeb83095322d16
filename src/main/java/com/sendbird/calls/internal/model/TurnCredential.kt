package com.sendbird.calls.internal.model

/**
 * The TURN servers a call may use and the credential for them.
 */
internal class TurnCredential(
    val turnUrls: MutableList<String> = mutableListOf(),
    val userName: String = "",
    val password: String = "",
    val transportPolicy: TransportPolicy = TransportPolicy.ALL
)
