/*
 * Gives the calling library a single static entry point: each public call logs its arguments and
 * forwards to one shared SendBirdCallMain held in _instance. init must succeed with a non-empty
 * app id first, because getInstance throws the init runtime exception while _instance is null. The
 * stored applicationId is passed to authenticate and is compared on every init to decide whether
 * to reset the session. Callbacks are posted either to the main looper or to a caller-chosen
 * Handler, as chosen in Options. Options also holds timeouts, the audio source and per-event sound
 * resources as internal fields.
 */
package com.sendbird.calls

import android.content.Context
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper

import com.sendbird.calls.handler.AuthenticateHandler
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.handler.RecordingListener
import com.sendbird.calls.handler.RoomHandler
import com.sendbird.calls.handler.SendBirdCallListener
import com.sendbird.calls.internal.PushTokenType
import com.sendbird.calls.internal.SendBirdCallMain
import com.sendbird.calls.internal.util.toPushTokenLogFormat
import com.sendbird.calls.internal.util.Logger

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.JvmStatic

object SendBirdCall {
    /**
     * Levels accepted by setLoggerLevel; each maps to one Logger.LogLevel, and any other integer
     * is ignored.
     */
    const val LOGGER_NONE = 0
    const val LOGGER_ERROR = 1
    const val LOGGER_WARNING = 2
    const val LOGGER_INFO = 3

    const val VERSION = "1.12.2"

    /**
     * Set by the first successful init and not cleared in this object; a later init with a
     * different app id reinitializes this same object instead of replacing it.
     */
    private var _instance: SendBirdCallMain? = null

    /**
     * App id of the current session, empty until the first successful init; only init can change
     * it, and authenticate sends it along with the caller's params.
     */
    @JvmStatic
    var applicationId: String = ""
        private set

    /**
     * Bound to the main looper, so work posted through it runs on the UI thread whichever thread
     * posted it.
     */
    private val uiThreadHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * The call is logged before the new level applies; a value outside 0 to 3, such as 7, matches
     * no branch and leaves the current level unchanged.
     */
    @JvmStatic
    fun setLoggerLevel(level: Int) {
        Logger.i("[SendBirdCall] setLoggerLevel(level: $level)")
        when (level) {
            LOGGER_NONE -> Logger.setLevel(Logger.LogLevel.NONE)
            LOGGER_ERROR -> Logger.setLevel(Logger.LogLevel.ERROR)
            LOGGER_WARNING -> Logger.setLevel(Logger.LogLevel.WARNING)
            LOGGER_INFO -> Logger.setLevel(Logger.LogLevel.INFO)
        }
    }

    /**
     * Holds the same object lock as getInstance, so getInstance cannot run while the session is
     * being switched. Returns false only for an empty appId, and then changes nothing. Trace:
     * init(ctx, "A") creates the main object with A; a second init(ctx, "A") skips both blocks and
     * returns true; init(ctx, "B") then snapshots the listeners, sets applicationId to B,
     * deauthenticates, reinitializes the same object and re-adds each listener.
     */
    @JvmStatic
    @Synchronized
    fun init(context: Context, appId: String): Boolean {
        Logger.i("[SendBirdCall] init(appId: $appId)")
        if (appId.isEmpty()) {
            Logger.e("[SendBirdCall] init() failed.")
            return false
        }
        Logger.v("[SendBirdCall] init() _instance: $_instance, applicationId: $applicationId, appId: $appId")
        // First successful call only; because applicationId is set to appId here, the comparison
        // below is equal and the reset branch is skipped.
        if (_instance == null) {
            applicationId = appId
            _instance = SendBirdCallMain(context, appId)
        }
        if (applicationId != appId) {
            // The listener map is read before deauthenticate and init, and each entry is added
            // back afterwards, so listeners registered under the old app id stay attached after
            // the switch.
            _instance?.let { sbc ->
                val listeners = sbc.getSendBirdCallListeners()
                applicationId = appId
                sbc.deauthenticate(null)
                sbc.init(context, appId)
                for ((identifier, listener) in listeners) {
                    sbc.addListener(identifier, listener)
                }
            }
        }
        return true
    }

    /**
     * Sends the app id stored by init, not one from the caller; like every forwarder here, it
     * throws the init exception if init has not succeeded.
     */
    @JvmStatic
    fun authenticate(params: AuthenticateParams, handler: AuthenticateHandler?) {
        Logger.i("[SendBirdCall] authenticate(userId: ${params.userId})")
        getInstance()?.authenticate(applicationId, params, handler)
    }

    @JvmStatic
    fun deauthenticate(handler: CompletionHandler?) {
        Logger.i("[SendBirdCall] deauthenticate()")
        getInstance()?.deauthenticate(handler)
    }

    /**
     * Each read logs and asks the main object again; nothing is cached here.
     */
    @JvmStatic
    val currentUser: User?
        get() {
            Logger.i("[SendBirdCall] getCurrentUser()")
            return getInstance()?.getCurrentUser()
        }

    /**
     * The token reaches the log only through toPushTokenLogFormat; the main object takes unique
     * before the type, so the arguments are reordered on the way through.
     */
    @JvmStatic
    fun registerPushToken(
        pushToken: String,
        pushTokenType: PushTokenType,
        unique: Boolean,
        handler: CompletionHandler?
    ) {
        Logger.i("[SendBirdCall] registerPushToken(${pushToken.toPushTokenLogFormat()}, $pushTokenType, unique: $unique)")
        getInstance()?.registerPushToken(pushToken, unique, pushTokenType, handler)
    }

    /**
     * Older overload that always registers the token as FCM_VOIP.
     */
    @Deprecated("As of 1.11.0. Use `SendbirdCall.registerPushToken(pushToken, pushTokenType, unique, handler)` instead.")
    @JvmStatic
    fun registerPushToken(pushToken: String, unique: Boolean, handler: CompletionHandler?) {
        Logger.i("[SendBirdCall] registerPushToken(${pushToken.toPushTokenLogFormat()}, unique: $unique)")
        getInstance()?.registerPushToken(pushToken, unique, PushTokenType.FCM_VOIP, handler)
    }

    @JvmStatic
    fun unregisterPushToken(
        pushToken: String,
        pushTokenType: PushTokenType,
        handler: CompletionHandler?
    ) {
        Logger.i("[SendBirdCall] unregisterPushToken(${pushToken.toPushTokenLogFormat()}, $pushTokenType)")
        getInstance()?.unregisterPushToken(pushToken, pushTokenType, handler)
    }

    /**
     * Older overload that always unregisters the token as FCM_VOIP.
     */
    @Deprecated(message = "As of 1.11.0, use `SendbirdCall.unregisterPushToken(pushToken, pushTokenType, handler)` instead.")
    @JvmStatic
    fun unregisterPushToken(pushToken: String, handler: CompletionHandler?) {
        Logger.i("[SendBirdCall] unregisterPushToken(${pushToken.toPushTokenLogFormat()})")
        getInstance()?.unregisterPushToken(pushToken, PushTokenType.FCM_VOIP, handler)
    }

    @JvmStatic
    fun unregisterAllPushTokens(pushTokenType: PushTokenType, handler: CompletionHandler?) {
        Logger.i("[SendBirdCall] unregisterAllPushTokens($pushTokenType)")
        getInstance()?.unregisterAllPushTokens(pushTokenType, handler)
    }

    /**
     * Older overload that clears only FCM_VOIP tokens.
     */
    @Deprecated(message = "As of 1.11.0. Use `SendbirdCall.unregisterAllPushTokens(pushTokenType, handler)` instead.")
    @JvmStatic
    fun unregisterAllPushTokens(handler: CompletionHandler?) {
        Logger.i("[SendBirdCall] unregisterAllPushTokens()")
        getInstance()?.unregisterAllPushTokens(PushTokenType.FCM_VOIP, handler)
    }

    /**
     * The only forwarder in this object that writes no log line first.
     */
    @JvmStatic
    fun retrieveMissedDirectCalls(handler: CompletionHandler?) {
        getInstance()?.retrieveMissedDirectCalls(handler)
    }

    /**
     * Listeners are keyed by identifier, and these are the identifiers that init replays when the
     * app id changes.
     */
    @JvmStatic
    fun addListener(identifier: String, listener: SendBirdCallListener) {
        Logger.i("[SendBirdCall] addListener($identifier)")
        getInstance()?.addListener(identifier, listener)
    }

    /**
     * Returns whatever listener the main object reports as removed under that identifier.
     */
    @JvmStatic
    fun removeListener(identifier: String): SendBirdCallListener? {
        Logger.i("[SendBirdCall] removeListener($identifier)")
        return getInstance()?.removeListener(identifier)
    }

    @JvmStatic
    fun removeAllListeners() {
        Logger.i("[SendBirdCall] removeAllListeners()")
        getInstance()?.removeAllListener()
    }

    @JvmStatic
    fun addRecordingListener(identifier: String, listener: RecordingListener) {
        Logger.i("[SendBirdCall] addRecordingListener($identifier")
        getInstance()?.addRecordingListener(identifier, listener)
    }

    @JvmStatic
    fun removeRecordingListener(identifier: String): RecordingListener? {
        Logger.i("[SendBirdCall] removeRecordingListener($identifier)")
        return getInstance()?.removeRecordingListener(identifier)
    }

    @JvmStatic
    fun removeAllRecordingListeners() {
        Logger.i("[SendBirdCall] removeAllRecordingListeners()")
        getInstance()?.removeAllRecordingListeners()
    }

    @JvmStatic
    fun dial(params: DialParams, handler: DialHandler?): DirectCall? {
        Logger.i("[SendBirdCall] dial()")
        return getInstance()?.dial(params, handler)
    }

    /**
     * Returns the main object's answer on whether it handled this push payload; the HMS and
     * webhook variants below follow the same pattern.
     */
    @JvmStatic
    fun handleFirebaseMessageData(data: Map<String, String>): Boolean {
        Logger.i("[SendBirdCall] handleFirebaseMessageData()")
        return getInstance()?.handleFirebaseMessageData(data) ?: false
    }

    @JvmStatic
    fun handleHmsMessageData(data: Map<String, String>): Boolean {
        Logger.i("[SendBirdCall] handleHmsMessageData()")
        return getInstance()?.handleHmsMessageData(data) ?: false
    }

    @JvmStatic
    fun handleWebhookCommand(payload: String): Boolean {
        Logger.i("[SendBirdCall] handleWebhookCommand()")
        return getInstance()?.handleWebhookCommand(payload) ?: false
    }

    @JvmStatic
    fun getCall(callId: String): DirectCall? {
        Logger.i("[SendBirdCall] getCall(callId: $callId)")
        return getInstance()?.getCall(callId)
    }

    /**
     * Unlike the nullable lookups, this has to return a query, so a null from the main object
     * becomes the init runtime exception.
     */
    @JvmStatic
    fun createDirectCallLogListQuery(params: DirectCallLogListQuery.Params): DirectCallLogListQuery {
        Logger.i("[SendBirdCall] createDirectCallLogListQuery()")
        return getInstance()?.createDirectCallLogListQuery(params)
            ?: throw SendBirdException.getInitRuntimeException()
    }

    /**
     * The full map and the handler are written to the info log.
     */
    @JvmStatic
    fun updateCustomItems(
        callId: String,
        customItems: Map<String, String>,
        handler: CustomItemsHandler?
    ) {
        Logger.i("[SendBirdCall] updateCustomItems(callId: $callId, customItems: $customItems, handler: $handler)")
        getInstance()?.updateCustomItems(callId, customItems, handler)
    }

    @JvmStatic
    fun deleteCustomItems(
        callId: String,
        customItemKeys: Set<String>,
        handler: CustomItemsHandler?
    ) {
        Logger.i("[SendBirdCall] deleteCustomItems(callId: $callId, customItemKeys: $customItemKeys, handler: $handler)")
        getInstance()?.deleteCustomItems(callId, customItemKeys, handler)
    }

    @JvmStatic
    fun deleteAllCustomItems(callId: String, handler: CustomItemsHandler?) {
        Logger.i("[SendBirdCall] deleteAllCustomItems(callId: $callId, handler: $handler)")
        getInstance()?.deleteAllCustomItems(callId, handler)
    }

    /**
     * Yields 0 if the main object returns null; the two list getters below fall back to an empty
     * list the same way.
     */
    @JvmStatic
    val ongoingCallCount: Int
        get() {
            Logger.i("[SendBirdCall] getOngoingCallCount()")
            return getInstance()?.getOngoingCallCount() ?: 0
        }

    @JvmStatic
    val ongoingCalls: List<DirectCall>
        get() {
            Logger.i("[SendBirdCall] getOngoingCalls()")
            return getInstance()?.getOngoingCalls() ?: emptyList()
        }

    @JvmStatic
    val incomingCalls: List<DirectCall>
        get() {
            Logger.i("[SendBirdCall] incomingCalls()")
            return getInstance()?.getIncomingCalls() ?: emptyList()
        }

    @JvmStatic
    fun createRoom(params: RoomParams, handler: RoomHandler?) {
        Logger.i("[SendBirdCall] createRoom(params: $params)")
        getInstance()?.createRoom(params, handler)
    }

    @JvmStatic
    fun getCachedRoomById(roomId: String): Room? {
        Logger.i("[SendBirdCall] getCachedRoomById(roomId: $roomId)")
        return getInstance()?.getCachedRoomById(roomId)
    }

    @JvmStatic
    fun fetchRoomById(roomId: String, handler: RoomHandler?) {
        Logger.i("[SendBirdCall] fetchRoomById(roomId: $roomId)")
        getInstance()?.fetchRoomById(roomId, handler)
    }

    /**
     * Like the call log query, a null result becomes the init runtime exception so the return type
     * can stay non-null.
     */
    @JvmStatic
    fun createRoomListQuery(params: RoomListQuery.Params): RoomListQuery {
        Logger.i("[SendBirdCall] createRoomListQuery(params: $params)")
        return getInstance()?.createRoomListQuery(params)
            ?: throw SendBirdException.getInitRuntimeException()
    }

    @JvmStatic
    fun getRoomInvitation(roomInvitationId: String): RoomInvitation? {
        Logger.i("[SendBirdCall] getRoomInvitation(roomInvitationId: $roomInvitationId)")
        return getInstance()?.getRoomInvitation(roomInvitationId)
    }

    /**
     * Reports the VERSION constant held in this object.
     */
    @JvmStatic
    val sdkVersion: String get() = VERSION

    /**
     * Internal hook that forwards to the main object's clearAllCalls; it is not visible outside
     * the module.
     */
    internal fun clearAllCalls() {
        getInstance()?.clearAllCalls()
    }

    /**
     * Wraps the Runnable and forwards to the lambda overload, so both forms follow one dispatch
     * rule.
     */
    @JvmStatic
    internal fun runOnThreadOption(runnable: Runnable) {
        runOnThreadOption { runnable.run() }
    }

    /**
     * Chooses the thread from Options.threadOption: UI_THREAD posts through the main-looper
     * handler, and HANDLER posts to the stored handler, and if no handler is stored the lambda is
     * not run. In both cases the work runs later and never on the caller's stack.
     */
    @JvmStatic
    internal fun runOnThreadOption(runnable: () -> Unit) {
        when (Options.threadOption) {
            Options.ThreadOption.UI_THREAD -> { runOnUIThread(runnable) }
            Options.ThreadOption.HANDLER -> {
                Options.handlerForThreadOption?.let { it.post { runnable.invoke() } }
            }
        }
    }

    /**
     * Handler.post queues the lambda even when called on the main thread, so it runs only after
     * the current message finishes.
     */
    @JvmStatic
    internal fun runOnUIThread(runnable: () -> Unit) {
        uiThreadHandler.post { runnable.invoke() }
    }

    /**
     * Returns a non-null instance or throws: when init has not created one, it logs an error and
     * throws the init runtime exception, which the public methods pass on to their callers.
     */
    @Synchronized
    internal fun getInstance(): SendBirdCallMain? {
        return _instance ?: run {
            Logger.e("[SendBirdCall] SendBirdCall instance hasn't been initialized. Try init().")
            throw SendBirdException.getInitRuntimeException()
        }
    }

    /**
     * Settings read as internal fields; the setters check their input and log each call, and
     * invalid values leave the previous setting in place.
     */
    object Options {
        enum class ThreadOption {
            UI_THREAD,
            HANDLER
        }
        /**
         * Read again on every dispatch, so a change applies to the next posted callback.
         */
        internal var threadOption = ThreadOption.UI_THREAD

        /**
         * Written only when HANDLER is selected; switching back to UI_THREAD keeps the old
         * handler, but dispatch no longer uses it.
         */
        internal var handlerForThreadOption: Handler? = null

        /**
         * Both timeouts are in seconds, start at 60, and their setters accept only positive
         * values.
         */
        internal var ringingTimeoutSec = 60
        internal var callConnectionTimeoutSec = 60

        internal var preferredAudioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION
        /**
         * Thread-safe map from event to raw resource id; ConcurrentHashMap rejects null values, so
         * a sound is cleared by removing its entry.
         */
        internal var soundResIdMap = ConcurrentHashMap<SoundType, Int?>()
        /**
         * Off by default; only its setter below changes it.
         */
        internal var dialingSoundOnWhenSilentOrVibrateMode = false

        /**
         * Accepts only the listed MediaRecorder sources; any other integer, for example -5, logs a
         * warning and keeps the previous value, which starts as VOICE_COMMUNICATION.
         */
        @JvmStatic
        fun setPreferredAudioSource(audioSource: Int) {
            Logger.i("[SendBirdCall] setPreferredAudioSource(audioSource: $audioSource)")
            when (audioSource) {
                MediaRecorder.AudioSource.DEFAULT,
                MediaRecorder.AudioSource.MIC,
                MediaRecorder.AudioSource.VOICE_UPLINK,
                MediaRecorder.AudioSource.VOICE_DOWNLINK,
                MediaRecorder.AudioSource.VOICE_CALL,
                MediaRecorder.AudioSource.CAMCORDER,
                MediaRecorder.AudioSource.VOICE_RECOGNITION,
                MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                MediaRecorder.AudioSource.REMOTE_SUBMIX,
                MediaRecorder.AudioSource.UNPROCESSED -> preferredAudioSource = audioSource
                else -> Logger.w("[SendBirdCall] setPreferredAudioSource(audioSource: $audioSource) failed due to an invalid parameter.")
            }
        }

        /**
         * The handler argument is stored only when threadOption is HANDLER; for UI_THREAD it is
         * ignored.
         */
        @JvmStatic
        fun setThreadOption(threadOption: ThreadOption, handler: Handler) {
            Logger.i("[SendBirdCall] setThreadOption(threadOption: $threadOption, handler: $handler)")
            this.threadOption = threadOption
            if (threadOption == ThreadOption.HANDLER) {
                handlerForThreadOption = handler
            }
        }

        /**
         * Zero or negative values are ignored: setRingingTimeout(0) keeps 60 or the last positive
         * value set.
         */
        @JvmStatic
        fun setRingingTimeout(timeout: Int) {
            Logger.i("[SendBirdCall] setRingingTimeout(timeout: $timeout)")
            if (timeout > 0) {
                ringingTimeoutSec = timeout
            }
        }

        @JvmStatic
        fun setCallConnectionTimeout(timeout: Int) {
            Logger.i("[SendBirdCall] setCallConnectionTimeout(timeout: $timeout)")
            if (timeout > 0) {
                callConnectionTimeoutSec = timeout
            }
        }

        /**
         * Overwrites any earlier resource for the same sound type.
         */
        @JvmStatic
        fun addDirectCallSound(soundType: SoundType, resId: Int) {
            Logger.i("[SendBirdCall] addDirectCallSound(soundType: $soundType, resId: $resId)")
            soundResIdMap[soundType] = resId
        }

        /**
         * Removing a type that has no entry does nothing.
         */
        @JvmStatic
        fun removeDirectCallSound(soundType: SoundType) {
            Logger.i("[SendBirdCall] removeDirectCallSound(soundType: $soundType)")
            soundResIdMap.remove(soundType)
        }

        @JvmStatic
        fun setDirectCallDialingSoundOnWhenSilentOrVibrateMode(enabled: Boolean) {
            Logger.i("[SendBirdCall] setDirectCallDialingSoundOnWhenSilentOrVibrateMode(enabled: $enabled)")
            dialingSoundOnWhenSilentOrVibrateMode = enabled
        }
    }

    /**
     * Keys of soundResIdMap; each value names a call event that can have its own sound resource.
     */
    enum class SoundType {
        DIALING,
        RINGING,
        RECONNECTING,
        RECONNECTED
    }
}
