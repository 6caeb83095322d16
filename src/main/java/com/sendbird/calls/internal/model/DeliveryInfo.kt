package com.sendbird.calls.internal.model

/**
 * How a dial reached this device (e.g. a push or the web socket); sent back with the ringing
 * acknowledgement.
 */
internal class DeliveryInfo(
    val type: String? = null
)
