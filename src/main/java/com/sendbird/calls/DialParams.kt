/*
 * Input for dialing calleeId: media kind, call options, chat channel, custom items and a hold
 * flag.
 */
package com.sendbird.calls

class DialParams(val calleeId: String) {
    var isVideoCall: Boolean = false
    var callOptions: CallOptions = CallOptions()
    var sendBirdChatOptions: SendBirdChatOptions? = null
    var customItems: Map<String, String>? = null
    var holdActiveCall: Boolean = false
}
