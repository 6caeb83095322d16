/*
 * The reply to an endpoint creation: the new endpoint's id and the SDP answer to its offer.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.Response

internal class CreateEndpointResponse(
    val endpointId: String = "",
    val answerSdp: String = ""
) : Response("create_endpoint")
