/*
 * Keeps the per-app state: a holder for the signed-in user, every call this session knows, the
 * subset that has been activated, and recording listeners by identifier. The constructor runs init
 * before any other method can; this matters because the sender and room manager are lateinit. A
 * later init ends and forgets every call and replaces the client, sender and room manager.
 * Requests go out through commandSender, and each user-facing handler or listener runs through
 * SendBirdCall.runOnThreadOption; calls report back through the DirectCallInternalListener methods
 * and leave both call lists through endListener.
 */
package com.sendbird.calls.internal

import android.content.Context
import com.google.gson.JsonParser
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.AuthenticateParams
import com.sendbird.calls.DialParams
import com.sendbird.calls.DirectCall
import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.DirectCallLogListQuery
import com.sendbird.calls.DirectCallUserRole
import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.Room
import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.RoomListQuery
import com.sendbird.calls.RoomParams
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.User
import com.sendbird.calls.handler.AuthenticateHandler
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.handler.RecordingListener
import com.sendbird.calls.handler.RoomHandler
import com.sendbird.calls.handler.SendBirdCallListener
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.client.WebSocketClient
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.RoomPushCommand
import com.sendbird.calls.internal.command.directcall.CancelPushCommand
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsRequest
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsResponse
import com.sendbird.calls.internal.command.directcall.DialPushCommand
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsRequest
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsResponse
import com.sendbird.calls.internal.command.user.AuthenticateRequest
import com.sendbird.calls.internal.command.user.AuthenticateResponse
import com.sendbird.calls.internal.command.user.DeauthenticateRequest
import com.sendbird.calls.internal.command.user.RegisterPushTokenRequest
import com.sendbird.calls.internal.command.user.RetrieveMissedDirectCallsRequest
import com.sendbird.calls.internal.command.user.UnregisterAllPushTokensRequest
import com.sendbird.calls.internal.command.user.UnregisterPushTokenRequest
import com.sendbird.calls.internal.directcall.DirectCallInternalListener
import com.sendbird.calls.internal.room.RoomManager
import com.sendbird.calls.internal.util.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's hub behind SendBirdCall: the session of the signed-in user, push tokens, the direct
 * calls of this session (dialed or received, by push or web socket) and the rooms. Commands go to
 * the calls service through one CommandSender over one WebSocketClient; pushes come back through
 * it, or through handleFirebaseMessageData / handleHmsMessageData / handleWebhookCommand, and are
 * routed to the call (by callId) or the room they name.
 */
internal class SendBirdCallMain(context: Context, appId: String) : DirectCallInternalListener {
    /**
     * Set by init to the application context, or to the given one when that is null; handed to
     * each call, its SoundManager and the RoomManager.
     */
    private lateinit var context: Context
    /**
     * Null only before the first init; each later init disconnects the old client before replacing
     * it.
     */
    private var webSocketClient: WebSocketClient? = null
    /**
     * Built in init around the current client; every request here and of the calls goes through
     * it, and its pushListener feeds onPush.
     */
    private lateinit var commandSender: CommandSender
    /**
     * Also keeps the SendBirdCallListener registry; a new one is made on every init.
     */
    private lateinit var roomManager: RoomManager
    /**
     * Holds the signed-in user; null means nobody, which dial and sendForSignedInUser check before
     * sending.
     */
    private val userContainer = UserContainer()
    /**
     * Every call made by createCall until endListener or clearAllCalls removes it; copy-on-write,
     * so filtering it while a call removes itself cannot throw ConcurrentModificationException.
     */
    private val calls = CopyOnWriteArrayList<DirectCallImpl>()
    /**
     * Calls reported through onCallActivated, used to count and hold the other active calls.
     */
    private val activatedCalls = CopyOnWriteArrayList<DirectCallImpl>()
    /**
     * Kept here rather than in roomManager, so init does not clear it; only the remove methods do.
     */
    private val recordingListeners = ConcurrentHashMap<String, RecordingListener>()

    /**
     * The field declarations above run first, so calls and activatedCalls already exist when this
     * first init calls clearAllCalls.
     */
    init {
        init(context, appId)
    }

    /**
     * Starts afresh for appId: a new connection, no calls and no rooms (so no listeners either).
     */
    @Synchronized
    fun init(context: Context, appId: String) {
        Logger.v("[SendBirdCallMain] init(appId: $appId)")
        this.context = context.applicationContext ?: context
        // Ongoing calls are ended while the old client is still connected, and they are dropped
        // before the new sender exists.
        clearAllCalls()
        webSocketClient?.disconnect()
        val client = WebSocketClient()
        webSocketClient = client
        commandSender = CommandSender(client).also { sender ->
            sender.pushListener = { command -> onPush(command) }
        }
        // The previous manager, and every listener it held, is no longer reachable after this.
        roomManager = RoomManager(this.context, commandSender)
        client.addAliveDelegate(roomManager)
    }

    fun authenticate(appId: String, params: AuthenticateParams, handler: AuthenticateHandler?) {
        // Only a reply that carries a user counts as success; that user becomes current before the
        // handler is called.
        commandSender.send(AuthenticateRequest(appId, params.userId, params.accessToken)) { command, e ->
            val user = (command as? AuthenticateResponse)?.user
            // E.g. no error but a reply of another type: user is null, the handler gets 1800205,
            // and currentUser is left unchanged.
            if (e != null || user == null) {
                Logger.e("[SendBirdCallMain] authenticate() failed: $e")
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(null, e ?: SendBirdException.getSendBirdException(1800205))
                }
                return@send
            }
            userContainer.currentUser = user
            SendBirdCall.runOnThreadOption { handler?.onResult(user, null) }
        }
    }

    /**
     * The user is signed out here whatever the service answers, and the session's calls end.
     */
    fun deauthenticate(handler: CompletionHandler?) {
        // Nobody is signed in, so success is reported without a request.
        if (userContainer.currentUser == null) {
            SendBirdCall.runOnThreadOption { handler?.onResult(null) }
            return
        }
        // Calls end while the user is still set; currentUser is cleared before the request, so a
        // failing reply reaches the handler but does not restore the user.
        clearAllCalls()
        userContainer.currentUser = null
        commandSender.send(DeauthenticateRequest()) { _, e ->
            SendBirdCall.runOnThreadOption { handler?.onResult(e) }
        }
    }

    fun getCurrentUser(): User? = userContainer.currentUser

    /**
     * All three push token methods go through sendForSignedInUser, so each fails with 1800303, and
     * sends no request, when nobody is signed in.
     */
    fun registerPushToken(pushToken: String, unique: Boolean, pushTokenType: PushTokenType, handler: CompletionHandler?) {
        sendForSignedInUser(RegisterPushTokenRequest(pushToken, pushTokenType, unique), handler)
    }

    fun unregisterPushToken(pushToken: String, pushTokenType: PushTokenType, handler: CompletionHandler?) {
        sendForSignedInUser(UnregisterPushTokenRequest(pushToken, pushTokenType), handler)
    }

    fun unregisterAllPushTokens(pushTokenType: PushTokenType, handler: CompletionHandler?) {
        sendForSignedInUser(UnregisterAllPushTokensRequest(pushTokenType), handler)
    }

    /**
     * The service sends the calls still ringing for the user again, as dial pushes.
     */
    fun retrieveMissedDirectCalls(handler: CompletionHandler?) {
        sendForSignedInUser(RetrieveMissedDirectCallsRequest(), handler)
    }

    /**
     * Requests of the user's session fail with 1800303 when nobody is signed in.
     */
    private fun sendForSignedInUser(request: com.sendbird.calls.internal.command.Request, handler: CompletionHandler?) {
        if (userContainer.currentUser == null) {
            SendBirdCall.runOnThreadOption { handler?.onResult(SendBirdException.getSendBirdException(1800303)) }
            return
        }
        // The reply command is ignored; only its error reaches the handler, and null means
        // success.
        commandSender.send(request) { _, e ->
            SendBirdCall.runOnThreadOption { handler?.onResult(e) }
        }
    }

    /**
     * SendBirdCallListeners are kept by roomManager, and onCallRinging reads them from there too.
     */
    fun addListener(identifier: String, listener: SendBirdCallListener) {
        roomManager.addSendBirdCallListener(identifier, listener)
    }

    fun removeListener(identifier: String): SendBirdCallListener? =
        roomManager.removeSendBirdCallListener(identifier)

    fun removeAllListener() {
        roomManager.removeAllSendBirdCallListeners()
    }

    /**
     * Returns a copy, so changing it leaves the registry as it is.
     */
    fun getSendBirdCallListeners(): Map<String, SendBirdCallListener> =
        roomManager.sendBirdCallListeners.toMap()

    fun addRecordingListener(identifier: String, listener: RecordingListener) {
        recordingListeners[identifier] = listener
    }

    fun removeRecordingListener(identifier: String): RecordingListener? =
        recordingListeners.remove(identifier)

    fun removeAllRecordingListeners() {
        recordingListeners.clear()
    }

    /**
     * The call is returned at once; the handler hears when the service has taken it. Without a
     * signed-in user the handler gets 1800303 and no call is made.
     */
    fun dial(params: DialParams, handler: DialHandler?): DirectCall? {
        val currentUser = userContainer.currentUser ?: run {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(null, SendBirdException.getSendBirdException(1800303))
            }
            return null
        }
        // Created without a callId, so getCall, which matches by id, cannot find it until the call
        // has one.
        val call = createCall(null)
        call.dial(currentUser, params, handler)
        return call
    }

    fun handleFirebaseMessageData(data: Map<String, String>): Boolean = handlePushData(data)

    fun handleHmsMessageData(data: Map<String, String>): Boolean = handlePushData(data)

    /**
     * A push message is the SDK's when its data has "sendbird_call": {"command": {...}}.
     */
    private fun handlePushData(data: Map<String, String>): Boolean {
        // false means the data is not the SDK's and nothing was done with it.
        val payload = data[PUSH_DATA_KEY] ?: return false
        val command = try {
            // Malformed JSON or a non-object payload throws and is caught below; a missing
            // "command" object returns false.
            val commandJson = JsonParser().parse(payload).asJsonObject.getAsJsonObject("command") ?: return false
            Command.fromJson(commandJson, isResponse = false)
        } catch (e: RuntimeException) {
            Logger.e("[SendBirdCallMain] unreadable push: ${e.message}")
            return false
        }
        // A command the parser gives as null is still reported as handled, since the payload had
        // the SDK's shape.
        command?.let { onPush(it) }
        return true
    }

    /**
     * The payload is the command object itself.
     */
    fun handleWebhookCommand(payload: String): Boolean {
        // Unlike push data, there is no wrapper to unpack; a parse error and a null command both
        // return false.
        val command = try {
            Command.fromJson(payload)
        } catch (e: RuntimeException) {
            Logger.e("[SendBirdCallMain] unreadable webhook command: ${e.message}")
            null
        } ?: return false
        onPush(command)
        return true
    }

    /**
     * A dial for an unknown call makes a ringing call; a cancel for an unknown call records it as
     * cancelled. Every other command goes to its call or room; one for an unknown call is dropped.
     */
    @Synchronized
    private fun onPush(command: Command) {
        // Runs under the same lock as init, so routing never meets a half-replaced sender or room
        // manager.
        Logger.v("[SendBirdCallMain] onPush(type: ${command.type}, callId: ${command.callId})")
        if (command is RoomPushCommand) {
            roomManager.eventListener(command)
            return
        }
        val call = command.callId?.let { getCall(it) }
        when {
            // A dial for a known call is ignored, so a dial that arrives twice, e.g. by web socket
            // and by push, rings once.
            call != null -> if (command !is DialPushCommand) call.onEvent(command)
            // An unknown dial makes a call under the command's id and lets it ring.
            command is DialPushCommand -> createCall(command.callId).onDialReceived(command)
            // The created call joins calls like any other, so later commands with that id reach it
            // through the first branch.
            command is CancelPushCommand -> createCall(command.callId).onCancelReceivedWithoutCall(command)
            else -> Logger.w("[SendBirdCallMain] no call for ${command.type} (callId: ${command.callId})")
        }
    }

    private fun createCall(callId: String?): DirectCallImpl {
        val call = DirectCallImpl.createDirectCall(
            context,
            commandSender,
            SoundManager(context),
            callId,
            STATS_MEASURE_INTERVAL_SEC,
            STATS_SENDING_INTERVAL_SEC
        )
        call.internalListener = this
        // Counts the other activated calls that are ongoing and not held; e.g. with A active and B
        // held, a new call C gets 1 and A itself gets 0.
        call.activeCallCount = {
            activatedCalls.count { it !== call && it.isOngoing && !it.isOnHold }
        }
        // After removal, getCall no longer finds the call, so a later dial with its id would
        // create a new call.
        call.endListener = { ended ->
            calls.remove(ended)
            activatedCalls.remove(ended)
        }
        calls.add(call)
        return call
    }

    /**
     * The first match wins; calls still without an id never match.
     */
    fun getCall(callId: String): DirectCallImpl? = calls.firstOrNull { it.callId == callId }

    fun createDirectCallLogListQuery(params: DirectCallLogListQuery.Params): DirectCallLogListQuery =
        DirectCallLogListQuery.createDirectCallLogListQuery(commandSender, params, userContainer)

    /**
     * A call of this session updates itself; any other call's items are changed on the service.
     */
    fun updateCustomItems(callId: String, customItems: Map<String, String>, handler: CustomItemsHandler?) {
        getCall(callId)?.let { return it.updateCustomItems(customItems, handler) }
        commandSender.send(UpdateCustomItemsRequest(callId, customItems)) { command, e ->
            val response = command as? UpdateCustomItemsResponse
            // The sender's error comes first; with no error, a reply of the wrong type becomes
            // 1800205, and null items and keys reach the handler.
            val error = e ?: if (response == null) SendBirdException.getSendBirdException(1800205) else null
            SendBirdCall.runOnThreadOption { handler?.onResult(response?.customItems, response?.updatedKeys, error) }
        }
    }

    fun deleteCustomItems(callId: String, customItemKeys: Set<String>, handler: CustomItemsHandler?) {
        deleteCustomItemsOf(callId, customItemKeys, handler)
    }

    fun deleteAllCustomItems(callId: String, handler: CustomItemsHandler?) {
        deleteCustomItemsOf(callId, null, handler)
    }

    private fun deleteCustomItemsOf(callId: String, customItemKeys: Set<String>?, handler: CustomItemsHandler?) {
        // Null keys, as passed by deleteAllCustomItems, go unchanged to the local call or into the
        // request.
        getCall(callId)?.let { return it.deleteCustomItems(customItemKeys, handler) }
        commandSender.send(DeleteCustomItemsRequest(callId, customItemKeys)) { command, e ->
            val response = command as? DeleteCustomItemsResponse
            val error = e ?: if (response == null) SendBirdException.getSendBirdException(1800205) else null
            SendBirdCall.runOnThreadOption { handler?.onResult(response?.customItems, response?.deletedKeys, error) }
        }
    }

    fun getOngoingCallCount(): Int = getOngoingCalls().size

    fun getOngoingCalls(): List<DirectCall> = calls.filter { it.isOngoing }

    /**
     * Incoming means ongoing with this user as callee; the filter does not look at whether the
     * call was accepted.
     */
    fun getIncomingCalls(): List<DirectCall> =
        calls.filter { it.isOngoing && it.myRole == DirectCallUserRole.CALLEE }

    fun createRoom(params: RoomParams, handler: RoomHandler?) {
        roomManager.createRoom(params, handler)
    }

    fun getCachedRoomById(roomId: String): Room? = roomManager.getCachedRoomById(roomId)

    fun fetchRoomById(roomId: String, handler: RoomHandler?) {
        roomManager.fetchRoomById(roomId, handler)
    }

    fun createRoomListQuery(params: RoomListQuery.Params): RoomListQuery =
        RoomListQuery.createRoomListQuery(params, commandSender, roomManager)

    fun getRoomInvitation(roomInvitationId: String): RoomInvitation? =
        roomManager.getRoomInvitation(roomInvitationId)

    /**
     * Ongoing calls are ended first.
     */
    fun clearAllCalls() {
        // end() runs over a copy made by filter, so calls that remove themselves through
        // endListener do not disturb the loop; clear then drops the rest.
        calls.filter { it.isOngoing }.forEach { it.end() }
        calls.clear()
        // Cleared too, so activeCallCount and holds in later calls never count dropped calls.
        activatedCalls.clear()
    }

    /**
     * With holdActiveCall, the other active calls go on hold.
     */
    override fun onCallActivated(call: DirectCallInternal, holdActiveCall: Boolean) {
        // Other ongoing, unheld activated calls get hold(null), with no result awaited; e.g. A
        // active, B held, C activated: only A is held. The call then joins activatedCalls only
        // once.
        if (holdActiveCall) {
            activatedCalls.filter { it !== call && it.isOngoing && !it.isOnHold }.forEach { it.hold(null) }
        }
        (call as? DirectCallImpl)?.let { activatedCalls.addIfAbsent(it) }
    }

    override fun onCallRinging(call: DirectCallInternal) {
        // Every SendBirdCallListener is told, each through its own runOnThreadOption dispatch.
        for (listener in roomManager.sendBirdCallListeners.values) {
            SendBirdCall.runOnThreadOption { listener.onRinging(call) }
        }
    }

    override fun onCallRecorded(
        call: DirectCallInternal,
        recordingId: String,
        recordingOptions: RecordingOptions,
        recordingFilePath: String?,
        e: SendBirdException?
    ) {
        for (listener in recordingListeners.values) {
            SendBirdCall.runOnThreadOption {
                // Success needs no error and a file path; with neither an error nor a path, the
                // listeners get 1800611, the failed-to-create-file code.
                if (e == null && recordingFilePath != null) {
                    listener.onRecordingSucceeded(call, recordingId, recordingOptions, recordingFilePath)
                } else {
                    listener.onRecordingFailed(call, recordingId, e ?: SendBirdException.getSendBirdException(1800611))
                }
            }
        }
    }

    override fun onCallAudioDeviceChanged(
        call: DirectCallInternal,
        currentAudioDevice: AudioDevice?,
        availableAudioDevices: Set<AudioDevice>
    ) {
        call.onAudioDeviceChanged(currentAudioDevice, availableAudioDevices)
    }

    private companion object {
        const val PUSH_DATA_KEY = "sendbird_call"
        /**
         * Seconds passed to every new call by createCall: measuring every 5 and sending every 30.
         */
        const val STATS_MEASURE_INTERVAL_SEC = 5
        const val STATS_SENDING_INTERVAL_SEC = 30
    }
}
