/*
 * The reply to an endpoint update: the endpoint id and the SDP answer to the new offer.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.Response

internal class UpdateEndpointResponse(
    val endpointId: String = "",
    val answerSdp: String = ""
) : Response("update_endpoint")
