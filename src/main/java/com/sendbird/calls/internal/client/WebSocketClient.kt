package com.sendbird.calls.internal.client

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.runDelayed
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The one web socket to the calls service; commands travel on it as JSON text both ways.
 *
 * The service's address is a setting, never built in: the url given by SendBirdCallMain, else the
 * system property [URL_PROPERTY] (e.g. "ws://127.0.0.1:8080/calls"). The socket opens with the first
 * message sent. When it drops, it is opened again after [RECONNECT_DELAY] ms while any
 * [AliveDelegate] still needs it, otherwise with the next message sent.
 */
internal class WebSocketClient(private val url: String? = null) {

    interface AliveDelegate {
        fun isAlive(): Boolean
    }

    private val aliveDelegates = CopyOnWriteArrayList<AliveDelegate>()
    private val okHttpClient = OkHttpClient.Builder()
        .pingInterval(PING_INTERVAL_SEC, TimeUnit.SECONDS)
        .build()
    private var webSocket: WebSocket? = null

    /** Every text message the service sends. */
    internal var messageListener: ((String) -> Unit)? = null

    /** The socket dropped or could not open; what was in flight on it gets no answer. */
    internal var disconnectListener: ((SendBirdException) -> Unit)? = null

    /** The first message of each new socket (the session's authentication), if any. */
    internal var handshake: (() -> String?)? = null

    internal fun addAliveDelegate(delegate: AliveDelegate) {
        aliveDelegates.addIfAbsent(delegate)
    }

    internal fun removeAliveDelegate(delegate: AliveDelegate) {
        aliveDelegates.remove(delegate)
    }

    /**
     * False when no socket can be opened (no service URL set, or an invalid one) or OkHttp refuses
     * the message because the socket is closing.
     */
    @Synchronized
    internal fun send(text: String): Boolean {
        val socket = webSocket ?: connect() ?: return false
        return socket.send(text)
    }

    @Synchronized
    internal fun disconnect() {
        Logger.v("[WebSocketClient] disconnect()")
        val socket = webSocket ?: return
        webSocket = null
        socket.close(NORMAL_CLOSURE, null)
    }

    /**
     * OkHttp keeps what is sent before the socket is open and writes it once connected, in order,
     * so the handshake goes first.
     */
    @Synchronized
    private fun connect(): WebSocket? {
        val serviceUrl = url ?: System.getProperty(URL_PROPERTY)
        if (serviceUrl.isNullOrEmpty()) {
            Logger.e("[WebSocketClient] connect() no calls service URL: set $URL_PROPERTY")
            return null
        }
        val request = try {
            Request.Builder().url(serviceUrl).build()
        } catch (e: IllegalArgumentException) {
            Logger.e("[WebSocketClient] connect() invalid URL $serviceUrl: ${e.message}")
            return null
        }
        Logger.v("[WebSocketClient] connect($serviceUrl)")
        val socket = okHttpClient.newWebSocket(request, socketListener)
        webSocket = socket
        handshake?.invoke()?.let { socket.send(it) }
        return socket
    }

    private val socketListener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            messageListener?.invoke(text)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(NORMAL_CLOSURE, null)
            onDropped(webSocket, "closed by the service ($code $reason)")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            onDropped(webSocket, t.message ?: t.javaClass.simpleName)
        }
    }

    /**
     * Only the current socket counts: one already replaced or closed on purpose is ignored.
     */
    private fun onDropped(socket: WebSocket, reason: String) {
        synchronized(this) {
            if (webSocket !== socket) return
            webSocket = null
        }
        Logger.w("[WebSocketClient] disconnected: $reason")
        disconnectListener?.invoke(SendBirdException("Connection to the calls service lost: $reason", 1800300))
        if (aliveDelegates.any { it.isAlive() }) {
            runDelayed(RECONNECT_DELAY) {
                synchronized(this) {
                    if (webSocket == null) connect()
                }
            }
        }
    }

    companion object {
        const val URL_PROPERTY = "sendbird.calls.url"
        private const val NORMAL_CLOSURE = 1000
        private const val PING_INTERVAL_SEC = 15L
        private const val RECONNECT_DELAY = 3000L
    }
}
