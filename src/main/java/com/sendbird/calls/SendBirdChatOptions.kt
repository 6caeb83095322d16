package com.sendbird.calls

/**
 * The chat channel a call's messages go to, sent with the dial.
 */
class SendBirdChatOptions {
    var channelUrl: String? = null
}
