package com.sendbird.calls.internal.command

/**
 * The answer to a request. A response type with no fields of its own is read as a plain Response.
 */
internal open class Response(type: String = "") : Command(type)
