package com.sendbird.calls.internal.client

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.Request
import com.sendbird.calls.internal.command.user.AuthenticateRequest
import com.sendbird.calls.internal.command.user.DeauthenticateRequest
import com.sendbird.calls.internal.util.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Sends requests to the calls service and hands each handler its answer: the command that carries
 * the request's "req_id", a SendBirdException for an "error" answer ({"type": "error", "req_id",
 * "code", "message"}), or one after [REQUEST_TIMEOUT] ms without answer or when the socket drops.
 * An inbound command without "req_id" is a push and goes to [pushListener].
 *
 * Open, so that a test can put its own in place (DirectCallImpl.setCustomCommandSender).
 */
internal open class CommandSender(private val webSocketClient: WebSocketClient) {

    /** Pushes: SendBirdCallMain routes them to the calls and rooms they name. */
    internal var pushListener: ((Command) -> Unit)? = null

    private val requestCounter = AtomicLong()
    private val pendingHandlers = ConcurrentHashMap<String, (Command?, SendBirdException?) -> Unit>()
    private val timeoutExecutor = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "CommandSender-timeout").apply { isDaemon = true }
    }

    @Volatile
    private var session: AuthenticateRequest? = null

    init {
        webSocketClient.messageListener = { onMessage(it) }
        webSocketClient.disconnectListener = { e -> failPendingRequests(e) }
        webSocketClient.handshake = {
            session?.let { Command.toJson(it, nextRequestId()) }
        }
    }

    /**
     * An authentication becomes the session's after it is sent, so that a socket it opens does
     * not carry it twice.
     */
    open fun send(request: Request, handler: ((Command?, SendBirdException?) -> Unit)?) {
        if (request is DeauthenticateRequest) session = null
        val reqId = nextRequestId()
        Logger.v("[CommandSender] send(type: ${request.type}, req_id: $reqId)")
        if (handler != null) {
            pendingHandlers[reqId] = handler
            timeoutExecutor.schedule({
                complete(reqId, null, SendBirdException("No answer to ${request.type} from the calls service.", 1800208))
            }, REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
        }
        if (!webSocketClient.send(Command.toJson(request, reqId))) {
            complete(reqId, null, SendBirdException.getSendBirdException(1800300))
        }
        if (request is AuthenticateRequest) session = request
    }

    private fun nextRequestId(): String = requestCounter.incrementAndGet().toString()

    /**
     * The handler is taken out of the map first, so a late answer after a timeout is dropped.
     */
    private fun complete(reqId: String, command: Command?, e: SendBirdException?) {
        pendingHandlers.remove(reqId)?.invoke(command, e)
    }

    private fun failPendingRequests(e: SendBirdException) {
        for (reqId in pendingHandlers.keys) {
            complete(reqId, null, e)
        }
    }

    /**
     * Gson's parse errors are JsonParseException, a value of the wrong kind gives a
     * ClassCastException or IllegalStateException: all are RuntimeExceptions.
     */
    private fun onMessage(text: String) {
        val json = try {
            JsonParser().parse(text).asJsonObject
        } catch (e: RuntimeException) {
            Logger.e("[CommandSender] unreadable message: ${e.message}")
            return
        }
        val reqId = json.get("req_id")?.takeUnless { it.isJsonNull }?.asString
        if (reqId != null) {
            onResponse(reqId, json)
            return
        }
        val command = try {
            Command.fromJson(json, isResponse = false)
        } catch (e: RuntimeException) {
            Logger.e("[CommandSender] unreadable push: ${e.message}")
            return
        }
        if (command == null) {
            Logger.w("[CommandSender] unknown push dropped: ${json.get("type")}")
            return
        }
        Logger.v("[CommandSender] push(type: ${command.type})")
        pushListener?.invoke(command)
    }

    /**
     * An answer to a request sent without handler, or after its timeout, is dropped.
     */
    private fun onResponse(reqId: String, json: JsonObject) {
        if (!pendingHandlers.containsKey(reqId)) return
        if (json.get("type")?.takeUnless { it.isJsonNull }?.asString == ERROR_TYPE) {
            val message = json.get("message")?.takeUnless { it.isJsonNull }?.asString
            val code = json.get("code")?.takeUnless { it.isJsonNull }?.asInt ?: 0
            Logger.w("[CommandSender] error(req_id: $reqId, code: $code, message: $message)")
            complete(reqId, null, SendBirdException(message ?: "Error $code from the calls service.", code))
            return
        }
        val response = try {
            Command.fromJson(json, isResponse = true)
        } catch (e: RuntimeException) {
            Logger.e("[CommandSender] unreadable response: ${e.message}")
            complete(reqId, null, SendBirdException.getSendBirdException(1800205))
            return
        }
        complete(reqId, response, null)
    }

    companion object {
        private const val ERROR_TYPE = "error"
        private const val REQUEST_TIMEOUT = 10000L
    }
}
