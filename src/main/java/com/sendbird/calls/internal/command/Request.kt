package com.sendbird.calls.internal.command

/**
 * A command this SDK sends; CommandSender gives it a request id and completes its handler with
 * the response that carries the same id.
 */
internal abstract class Request(type: String, callId: String? = null) : Command(type, callId)
