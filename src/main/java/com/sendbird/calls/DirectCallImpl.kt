/*
 * Runs one direct call on this device. Public calls such as accept, mute, hold, recording, custom
 * items and screen share are first checked against local fields, then turned into requests sent
 * through commandSender. Replies and pushed commands come back through onEvent and
 * onSnapshotReceived. They update fields, or are passed to DirectCallStateManager, and then reach
 * the user's DirectCallListener through dispatchEvent. Media runs through peerConnectionClients,
 * where the first ACTIVE entry serves as activePeerConnectionClient. A client created while
 * another is active starts as PREPARING. Setters for call id, role, users and video type copy
 * their values into the lazily built statsManager, and two Timers send alive requests and collect
 * stats.
 */
package com.sendbird.calls

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.sendbird.calls.handler.CaptureVideoViewHandler
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.ConnectionQualityListener
import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.handler.DirectCallListener
import com.sendbird.calls.handler.RecordingStartedHandler
import com.sendbird.calls.internal.DirectCallInternal
import com.sendbird.calls.internal.SoundManager
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.AcceptRequest
import com.sendbird.calls.internal.command.directcall.AcceptResponse
import com.sendbird.calls.internal.command.directcall.AliveRequest
import com.sendbird.calls.internal.command.directcall.AnswerRequest
import com.sendbird.calls.internal.command.directcall.AudioStatusPushCommand
import com.sendbird.calls.internal.command.directcall.AudioStatusRequest
import com.sendbird.calls.internal.command.directcall.BaseEndRequest
import com.sendbird.calls.internal.command.directcall.CancelPushCommand
import com.sendbird.calls.internal.command.directcall.CandidateRequest
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsPushCommand
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsRequest
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsResponse
import com.sendbird.calls.internal.command.directcall.DialPushCommand
import com.sendbird.calls.internal.command.directcall.DialReceivedPushCommand
import com.sendbird.calls.internal.command.directcall.DialReceivedRequest
import com.sendbird.calls.internal.command.directcall.DialRequest
import com.sendbird.calls.internal.command.directcall.DialResponse
import com.sendbird.calls.internal.command.directcall.HoldPushCommand
import com.sendbird.calls.internal.command.directcall.HoldRequest
import com.sendbird.calls.internal.command.directcall.HoldResponse
import com.sendbird.calls.internal.command.directcall.OfferRequest
import com.sendbird.calls.internal.command.directcall.OtherDeviceDeclinedPushCommand
import com.sendbird.calls.internal.command.directcall.RecordingStatusPushCommand
import com.sendbird.calls.internal.command.directcall.RecordingStatusRequest
import com.sendbird.calls.internal.command.directcall.RemoveCandidatesRequest
import com.sendbird.calls.internal.command.directcall.TurnChangedPushCommand
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsPushCommand
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsRequest
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsResponse
import com.sendbird.calls.internal.command.directcall.VideoStatusPushCommand
import com.sendbird.calls.internal.command.directcall.VideoStatusRequest
import com.sendbird.calls.internal.directcall.DirectCallInternalListener
import com.sendbird.calls.internal.directcall.StatsManager
import com.sendbird.calls.internal.directcall.activePeerConnectionClientEvent
import com.sendbird.calls.internal.directcall.preparingPeerConnectionClientEvent
import com.sendbird.calls.internal.model.Candidate
import com.sendbird.calls.internal.model.Capability
import com.sendbird.calls.internal.model.Constraints
import com.sendbird.calls.internal.model.CustomItemSnapshot
import com.sendbird.calls.internal.model.DeliveryInfo
import com.sendbird.calls.internal.model.DirectCallSnapshot
import com.sendbird.calls.internal.model.TransportPolicy
import com.sendbird.calls.internal.model.TurnCredential
import com.sendbird.calls.internal.pc.PeerConnectionClient
import com.sendbird.calls.internal.pc.PeerConnectionClientStatus
import com.sendbird.calls.internal.pc.Recorder
import com.sendbird.calls.internal.state.DirectCallCanceledState
import com.sendbird.calls.internal.state.DirectCallDialingState
import com.sendbird.calls.internal.state.DirectCallIdleState
import com.sendbird.calls.internal.state.DirectCallNoneState
import com.sendbird.calls.internal.state.DirectCallRingingState
import com.sendbird.calls.internal.state.DirectCallStateManager
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.addIfNotNull
import com.sendbird.calls.internal.util.isVideoCallRequired
import com.sendbird.calls.internal.util.removeIfNotNull
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection.IceServer
import org.webrtc.SessionDescription
import org.webrtc.VideoCapturer
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlin.math.max

/**
 * The constructor is private, so instances come from createDirectCall. The init block always
 * starts the call in DirectCallNoneState. dial, onDialReceived and onCancelReceivedWithoutCall
 * later replace stateManager with a manager that starts in the idle, ringing or canceled state,
 * and each one calls onCreate on it.
 */
internal class DirectCallImpl private constructor(
    private val context: Context,
    private var commandSender: CommandSender,
    private val soundManager: SoundManager,
    callId: String?,
    val statsMeasureInterval: Int,
    statsSendingInterval: Int
) : DirectCallInternal {
    /**
     * A non-null id is passed to statsManager before it is stored. Setting null clears the field
     * without telling statsManager. The init block assigns the constructor id through this setter,
     * so a call created with a known id reports it to stats at once.
     */
    override var callId: String? = null
        internal set(value) {
            value?.let { statsManager.setCallId(it) }
            field = value
        }
    /**
     * Decides which of caller and callee is localUser and which is remoteUser. It also picks the
     * tag() prefix and whether this side creates offers (createOffer runs only when false).
     * PeerConnectionClient receives its negation.
     */
    internal var amICallee = false
    /**
     * The role is stored first and then passed to statsManager. dial and onDialReceived set it,
     * and so does onCancelReceivedWithoutCall, which sets it together with amICallee.
     */
    override var myRole: DirectCallUserRole? = null
        private set(value) {
            field = value
            value?.let { statsManager.setUserRole(it) }
        }
    /**
     * caller and callee forward only the user id to statsManager. Assigning null, as setEndedCall
     * does when it gets no log, stores null and leaves stats unchanged.
     */
    override var caller: DirectCallUser? = null
        private set(value) {
            field = value
            value?.let { statsManager.setCallerId(it.userId) }
        }
    override var callee: DirectCallUser? = null
        private set(value) {
            field = value
            value?.let { statsManager.setCalleeId(it.userId) }
        }
    /**
     * Both views are derived on every read, so they follow amICallee even if it is set after the
     * users, as in onCancelReceivedWithoutCall.
     */
    override val localUser: DirectCallUser?
        get() = if (amICallee) callee else caller
    override val remoteUser: DirectCallUser?
        get() = if (amICallee) caller else callee
    override var endedBy: DirectCallUser? = null
        private set
    /**
     * While nothing has been stored, the call has started and it is not ended, the getter returns
     * live elapsed time. For example, startedAt 1 000 and now 4 500 give 3 500. A negative
     * difference from a clock change becomes 0. After updateEndedAt or setEndedCall store a
     * nonzero value, that value is returned instead.
     */
    override var duration: Long = 0
        get() = if (field == 0L && startedAt > 0L && !isEnded) {
            max(System.currentTimeMillis() - startedAt, 0L)
        } else field
        private set
    override var startedAt: Long = 0
        private set
    /**
     * Any endResult other than NONE counts as ended. That makes callLog readable and makes
     * dispatchEvent drop the custom item and audio/video settings events.
     */
    override val isEnded: Boolean get() = endResult != DirectCallEndResult.NONE
    override val isOngoing: Boolean get() = !isEnded
    /**
     * True while any user id, local or remote, is in holdedBy. So the call stays on hold until
     * every holder has released it.
     */
    override val isOnHold: Boolean get() = holdedBy.isNotEmpty()
    override val ringingSource: RingingSource get() = RingingSource.from(deliveryInfo?.type)
    /**
     * Returns a copy, so callers cannot change the internal map. A null map reads as empty.
     */
    override val customItems: Map<String, String> get() = _customItems?.toMap().orEmpty()
    override var localRecordingStatus: RecordingStatus = RecordingStatus.NONE
        get() {
            // Recomputed on every read from whether a recorder is RECORDING. The stored field only
            // keeps the last computed value.
            field = if (activeRecorder != null) RecordingStatus.RECORDING else RecordingStatus.NONE
            Logger.v("${tag()}getLocalRecordingStatus() => $field")
            return field
        }
    override var remoteRecordingStatus: RecordingStatus = RecordingStatus.NONE
        get() {
            Logger.v("${tag()}getRemoteRecordingStatus() => $field")
            return field
        }
        /**
         * REMOTE_RECORDING_STATUS_CHANGED fires only on a real change. Setting the same value
         * again only logs, so repeated pushes or snapshots with an unchanged status do not notify
         * the listener twice.
         */
        internal set(remoteRecordingStatus) {
            if (field != remoteRecordingStatus) {
                field = remoteRecordingStatus
                Logger.v(
                    "${tag()}setRemoteRecordingStatus(remoteRecordingStatus: $remoteRecordingStatus) => REMOTE_RECORDING_STATUS_CHANGED"
                )
                dispatchEvent(DirectCallEventType.REMOTE_RECORDING_STATUS_CHANGED)
                return
            }
            Logger.v("${tag()}setRemoteRecordingStatus(remoteRecordingStatus: $remoteRecordingStatus)")
        }
    override var isLocalScreenShareEnabled = false
        private set(value) {
            Logger.v("${tag()}setIsLocalScreenShareEnabled($value)")
            field = value
        }
    /**
     * Both the getter and the setter depend on isVideoCall, so an audio call always reads false.
     * The setter checks isVideoCall at the moment it is assigned, which is why dial sets
     * isVideoCall before it copies the video option.
     */
    override var isLocalVideoEnabled = true
        get() = field && isVideoCall
        private set(isEnabled) {
            Logger.v("${tag()}setLocalVideoEnabled(isEnabled: $isEnabled)")
            field = if (!isVideoCall) false else isEnabled
        }
    override var isRemoteVideoEnabled = true
        /**
         * Only a real change dispatches REMOTE_VIDEO_SETTINGS_CHANGED. dispatchEvent still
         * suppresses it once the call has ended.
         */
        private set(isEnabled) {
            Logger.v("${tag()}setRemoteVideoEnabled(isEnabled: $isEnabled)")
            val isChanged = field != isEnabled
            field = isEnabled
            if (isChanged) {
                dispatchEvent(DirectCallEventType.REMOTE_VIDEO_SETTINGS_CHANGED)
            }
        }
    /**
     * Only records the flag. Muting the track itself is done by muteMicrophone and
     * unmuteMicrophone, and the flag is restored to media by onHoldEvent on resume.
     */
    override var isLocalAudioEnabled = true
        private set(isEnabled) {
            Logger.v("${tag()}setLocalAudioEnabled(isEnabled: $isEnabled)")
            field = isEnabled
        }
    override var isRemoteAudioEnabled = true
        /**
         * Same change-only dispatch as isRemoteVideoEnabled, using REMOTE_AUDIO_SETTINGS_CHANGED.
         */
        private set(isEnabled) {
            Logger.v("${tag()}setRemoteAudioEnabled(isEnabled: $isEnabled)")
            val isChanged = field != isEnabled
            field = isEnabled
            if (isChanged) {
                dispatchEvent(DirectCallEventType.REMOTE_AUDIO_SETTINGS_CHANGED)
            }
        }
    override val currentAudioDevice: AudioDevice?
        get() {
            // Device queries go to the active peer connection client. With none they give null or
            // an empty collection, for example before media has been set up or after it has been
            // closed.
            val device = activePeerConnectionClient?.currentAudioDevice
            Logger.v("${tag()}getCurrentAudioDevice() => $device")
            return device
        }
    override val availableAudioDevices: Set<AudioDevice>
        get() {
            return activePeerConnectionClient?.availableAudioDevices.orEmpty().also {
                Logger.v("${tag()}getAvailableAudioDevices() => $it")
            }
        }
    override val currentVideoDevice: VideoDevice?
        get() {
            val device = activePeerConnectionClient?.currentVideoDevice
            Logger.v("${tag()}getCurrentVideoDevice() => $device")
            return device
        }
    override val availableVideoDevices: List<VideoDevice>
        get() {
            return activePeerConnectionClient?.availableVideoDevices.orEmpty().also {
                Logger.v("${tag()}getAvailableVideoDevices() => $it")
            }
        }
    /**
     * internalListener is told when this call becomes active, starts ringing or has recorded a
     * file. endListener is called directly inside dispatchEvent for ENDED, before the user
     * listener is scheduled.
     */
    internal var internalListener: DirectCallInternalListener? = null
    override var endListener: ((DirectCallInternal) -> Unit)? = null
    internal var callOptions: CallOptions? = null
    private var sendBirdChatOptions: SendBirdChatOptions? = null
    private var _customItems: MutableMap<String, String>? = null

    // Add local capabilities.
    private val localCapabilities = listOf(
        Capability.TURN_CHANGED
    )

    // Received from remote user.
    internal var remoteCapabilities = listOf<Capability>()

    /**
     * The flag is passed to statsManager before it is stored. Property initialisers do not run
     * setters, so the initial false is not reported.
     */
    override var isVideoCall = false
        internal set(value) {
            statsManager.setVideoCall(value)
            field = value
        }
    /**
     * Replaced, not mutated, when the call is dialled, received or canceled without a call. Code
     * that keeps an old reference would talk to a manager that is no longer used.
     */
    internal var stateManager: DirectCallStateManager
    /**
     * Only createOrGetPeerConnectionClient adds entries. Clients it closes and marks INACTIVE stay
     * in the list, and findPeerConnectionClientById can still match them by id.
     */
    internal val peerConnectionClients = mutableListOf<PeerConnectionClient>()
    private var turnCredential: TurnCredential? = null
    private var endedAt: Long = 0
    /**
     * startAliveTimer builds a new Timer each time, because a java.util.Timer that has been
     * cancelled cannot schedule new tasks.
     */
    private var aliveTimer = Timer()
    /**
     * Set only for an incoming dial. ringingSource maps its type, and onDialReceived uses it to
     * send the ringing acknowledgement.
     */
    internal var deliveryInfo: DeliveryInfo? = null
    /**
     * Screen share, recording and remote video capture all refuse to start until this becomes
     * true.
     */
    internal var isIceConnectedOnce = false
    /**
     * The affectedAt time of the custom items last applied. setCustomItems and
     * applyCustomItemSnapshot compare against it to drop older data.
     */
    private var customItemsLastAffectedAt: Long = 0
    private val recorders = mutableListOf<Recorder>()
    /**
     * Holds a hold that was asked for before callId was known. sendChangedStatus runs it with
     * false and the new id, which sends the request. unhold runs it with true, which only reports
     * success to the hold handler.
     */
    private var lazyHoldRequest: ((isUnholded: Boolean, callId: String) -> Unit)? = null
    internal var isReconnected = false
        set(value) {
            statsManager.setReconnected(value)
            field = value
        }
    /**
     * The isRelayed value from the last hold reply or hold push. It is echoed in the next
     * HoldRequest and decides whether holdedBy is taken from the server or updated locally.
     */
    private var wasHoldCommandRelayed: Boolean = false
    /**
     * User ids that currently hold the call. onHoldEvent replaces the whole set on every hold
     * change.
     */
    private val holdedBy = mutableSetOf<String>()
    /**
     * When true, sendOffer and sendAnswer drop SDP whose peerConnectionId is null or empty. Only
     * SDP for a named peer connection is sent.
     */
    internal var ignoreInitialSdp = false
    internal var turnChangeCompletedListener: ((Boolean) -> Unit)? = null

    /**
     * Returns how many other calls are active. unhold uses it to refuse, or with force to take
     * over, when another call is running. The default lambda reports none.
     */
    internal var activeCallCount: () -> Int = { 0 }
    /**
     * Set after the first CALLEE_DIAL_RECEIVED dispatch, so later dial-received pushes do not
     * notify the listener again.
     */
    private var isDialReceiveEventCommandProcessed: Boolean = false

    /**
     * Created on first access. The only use in this class is shutdownNow when ENDED is dispatched.
     */
    private val scheduledExecutorService: ScheduledExecutorService by lazy {
        Executors.newSingleThreadScheduledExecutor()
    }

    /**
     * Lazy so that the setters above can use it. The init block touches it first through
     * createNewSummary, before any setter runs.
     */
    internal val statsManager: StatsManager by lazy {
        StatsManager(context, commandSender, statsMeasureInterval, statsSendingInterval)
    }
    /**
     * Null while no stats collection is running. startStatsTimer and stopStatsTimer keep at most
     * one timer here.
     */
    private var statsTimer: Timer? = null
    /**
     * Reads give null until the call has ended, even when a log has already been stored, for
     * example by setLocalEndedCall.
     */
    override var callLog: DirectCallLog? = null
        get() {
            return if (isEnded) {
                field
            } else null
        }
        private set
    override var endResult: DirectCallEndResult = DirectCallEndResult.NONE
        /**
         * The remote recording status is reset before the result is stored. So if the remote side
         * was recording, REMOTE_RECORDING_STATUS_CHANGED is dispatched while isEnded is still
         * false.
         */
        private set(endResult) {
            remoteRecordingStatus = RecordingStatus.NONE
            field = endResult
        }

    private var listener: DirectCallListener? = null

    /**
     * Order matters: the sound manager and stats summary are prepared before callId is assigned,
     * and that assignment writes into statsManager. The none state is then created and started.
     */
    init {
        Logger.v("[DirectCall] DirectCall(callId: $callId)")
        initSoundManager()
        statsManager.createNewSummary()
        this.callId = callId
        stateManager = DirectCallStateManager(this, DirectCallNoneState())
        stateManager.onCreate()
    }

    // local user
    override fun setListener(listener: DirectCallListener?) {
        Logger.i("${tag()}setListener(listener: $listener)")
        this.listener = listener
    }

    override fun setConnectionQualityListener(
        mode: ConnectionQualityMonitoringMode,
        listener: ConnectionQualityListener
    ) {
        Logger.i("${tag()}setConnectionQualityListener(mode: ${mode.name} listener: $listener)")
        // Wraps the user listener so each quality update is delivered on the thread chosen by
        // SendBirdCall.runOnThreadOption.
        statsManager.setConnectionQualityListener(mode) {
            SendBirdCall.runOnThreadOption { listener.onConnectionQualityUpdate(it) }
        }
    }

    override fun removeConnectionQualityListener() {
        Logger.i("${tag()}removeConnectionQualityListener()")
        // Removal passes a null listener together with the CONNECTION_QUALITY_CHANGE mode.
        statsManager.setConnectionQualityListener(
            ConnectionQualityMonitoringMode.CONNECTION_QUALITY_CHANGE, null
        )
    }

    /**
     * Null params and null options fall back to defaults. The options are copied into the local
     * audio and video flags before stateManager.accept runs, so later requests and
     * sendChangedStatus see them. The internal listener is told, together with holdActiveCall,
     * before the state manager accepts.
     */
    override fun accept(params: AcceptParams?) {
        Logger.i("${tag()}accept(params: $params)")
        val acceptParams = params ?: AcceptParams()
        val callOptions = acceptParams.callOptions ?: CallOptions()
        isLocalVideoEnabled = callOptions.videoEnabled
        isLocalAudioEnabled = callOptions.audioEnabled
        this.callOptions = callOptions
        internalListener?.onCallActivated(this, acceptParams.holdActiveCall)
        stateManager.accept()
        statsManager.setCallSetupStartedTime()
    }

    override fun end() {
        Logger.i("${tag()}end()")
        stateManager.end()
    }

    /**
     * Does nothing on an audio call or without an active client. The second argument to
     * setVideoEnabled is always false here.
     */
    override fun stopVideo() {
        Logger.i("${tag()}stopVideo()")
        if (isVideoCall) {
            activePeerConnectionClient?.setVideoEnabled(false, false)
        }
    }

    override fun startVideo() {
        Logger.i("${tag()}startVideo()")
        if (isVideoCall) {
            activePeerConnectionClient?.setVideoEnabled(true, false)
        }
    }

    /**
     * Only for video calls. Without an active client the call is silently ignored.
     */
    override fun resumeVideoCapturer() {
        Logger.i("${tag()}resumeVideoCapturer()")
        if (isVideoCall) {
            activePeerConnectionClient?.resumeVideoCapturer()
        }
    }

    override fun resumeAudioTrack() {
        Logger.i("${tag()}resumeAudioTrack()")
        activePeerConnectionClient?.resumeAudioTrack()
    }

    /**
     * While on hold, the audio track is not touched and the mute is only recorded. Otherwise
     * success depends on setAudioEnabled(false), and no active client means false. On success the
     * flag is cleared and, once a call id exists, an AudioStatusRequest is sent. Before that,
     * sendChangedStatus later reports the difference.
     */
    override fun muteMicrophone(): Boolean {
        var isMuted = false
        Logger.i("${tag()}muteMicrophone()")
        if (isOnHold) {
            isMuted = true
        } else {
            if (activePeerConnectionClient?.setAudioEnabled(false) == true) {
                isMuted = true
            }
        }
        if (isMuted) {
            isLocalAudioEnabled = false
            callId?.let {
                commandSender.send(AudioStatusRequest(it, false), null)
            }
        }
        return isMuted
    }

    /**
     * Mirrors muteMicrophone: on hold only the flag changes. onHoldEvent then passes the flag to
     * unhold when the call resumes.
     */
    override fun unmuteMicrophone(): Boolean {
        var isUnmuted = false
        Logger.i("${tag()}unmuteMicrophone()")
        if (isOnHold) {
            isUnmuted = true
        } else {
            if (activePeerConnectionClient?.setAudioEnabled(true) == true) {
                isUnmuted = true
            }
        }
        if (isUnmuted) {
            isLocalAudioEnabled = true
            callId?.let {
                commandSender.send(AudioStatusRequest(it, true), null)
            }
        }
        return isUnmuted
    }

    override fun selectAudioDevice(audioDevice: AudioDevice, handler: CompletionHandler?) {
        Logger.i("${tag()}selectAudioDevice(audioDevice: $audioDevice, handler: $handler)")
        // The device switch runs on the UI thread. A missing client counts as failure, and the
        // handler gets error 1800402 or null on the configured thread.
        SendBirdCall.runOnUIThread {
            val result = activePeerConnectionClient?.selectAudioDevice(audioDevice) ?: false
            Logger.v("${tag()}selectAudioDevice result $result")
            val e = if (!result) {
                SendBirdException.getSendBirdException(1800402)
            } else null
            SendBirdCall.runOnThreadOption { handler?.onResult(e) }
        }
    }

    override fun fetchBluetoothDevices() {
        SendBirdCall.runOnUIThread {
            activePeerConnectionClient?.startBluetoothManager()
        }
    }

    override fun selectVideoDevice(videoDevice: VideoDevice, handler: CompletionHandler?) {
        Logger.i("${tag()}selectVideoDevice(videoDevice: $videoDevice, handler: $handler)")
        // When there is no active client, the safe call gives null and the elvis branch reports
        // 1800610. Otherwise the client's callback result is passed on.
        activePeerConnectionClient?.switchCamera(videoDevice) { e ->
            SendBirdCall.runOnThreadOption { handler?.onResult(e) }
        } ?: SendBirdCall.runOnThreadOption {
            handler?.onResult(SendBirdException.getSendBirdException(1800610))
        }
    }

    /**
     * Three outcomes: an active client on an ongoing call switches the camera and reports the
     * client's result. An ended call, or no active client, reports 1800610.
     */
    override fun switchCamera(handler: CompletionHandler?) {
        Logger.v("${tag()}switchCamera(handler: $handler)")
        activePeerConnectionClient?.let {
            if (isEnded) {
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(SendBirdException.getSendBirdException(1800610))
                }
            } else {
                it.switchCamera { e ->
                    SendBirdCall.runOnThreadOption { handler?.onResult(e) }
                }
            }
        } ?: kotlin.run {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(SendBirdException.getSendBirdException(1800610))
            }
        }
    }

    override fun startScreenShare(
        mediaProjectionPermissionResultData: Intent,
        handler: CompletionHandler?
    ) {
        Logger.v("${tag()}startScreenShare(intent: $mediaProjectionPermissionResultData)")
        // The checks run in order and the first failing one decides the error: not a video call,
        // already sharing, on hold, no client or ICE never connected. The sharing flag is set only
        // inside the success callback, so a failed start leaves it false.
        if (!isVideoCall) {
            val e = SendBirdException.getSendBirdException(1800620)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(e)
            }
        } else if (isLocalScreenShareEnabled) {
            val e = SendBirdException.getSendBirdException(1800622)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(e)
            }
        } else if (isOnHold) {
            val e = SendBirdException.getSendBirdException(1800631)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(e)
            }
        } else if (activePeerConnectionClient == null || !isIceConnectedOnce) {
            val e = SendBirdException.getSendBirdException(1800610)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(e)
            }
        } else {
            activePeerConnectionClient?.startScreenShare(mediaProjectionPermissionResultData) { e ->
                if (e == null) {
                    isLocalScreenShareEnabled = true
                }
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(e)
                }
            }
        }
    }

    /**
     * Same order of checks without the hold check. On success the flag is cleared and null is
     * reported at once, without waiting on the client. onHoldEvent calls this with a null handler,
     * so calling it while not sharing has no effect.
     */
    override fun stopScreenShare(handler: CompletionHandler?) {
        Logger.v("${tag()}stopScreenShare()")
        if (!isVideoCall) {
            val e = SendBirdException.getSendBirdException(1800620)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(e)
            }
        } else if (!isLocalScreenShareEnabled) {
            val e = SendBirdException.getSendBirdException(1800623)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(e)
            }
        } else if (activePeerConnectionClient == null || !isIceConnectedOnce) {
            val e = SendBirdException.getSendBirdException(1800610)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(e)
            }
        } else {
            activePeerConnectionClient?.stopScreenShare()
            isLocalScreenShareEnabled = false
            SendBirdCall.runOnThreadOption {
                handler?.onResult(null)
            }
        }
    }

    override fun startRecording(
        options: RecordingOptions,
        handler: RecordingStartedHandler?
    ) {
        Logger.i("${tag()}startRecording(options: $options, handler: $handler)")
        // The checks run in order: ICE never connected, a recorder already RECORDING (so only one
        // recording runs at a time through this path), or a type that needs video on an audio
        // call. Each reports a null id and an error.
        when {
            !isIceConnectedOnce -> {
                SendBirdCall.runOnThreadOption {
                    handler?.onRecordingStarted(null, SendBirdException.getSendBirdException(1800610))
                }
            }
            recorders.any { it.state == Recorder.State.RECORDING } -> {
                SendBirdCall.runOnThreadOption {
                    handler?.onRecordingStarted(null, SendBirdException.getSendBirdException(1800622))
                }
            }
            options.recordingType.isVideoCallRequired() && !isVideoCall -> {
                SendBirdCall.runOnThreadOption {
                    handler?.onRecordingStarted(null, SendBirdException.getSendBirdException(1800620))
                }
            }
            else -> {
                // The started flag makes sure the handler runs exactly once. It stays false when
                // callId is null, there is no active client, or the client returns no recorder,
                // and then 1800610 is reported.
                var started = false
                callId?.let { callId ->
                    try {
                        // The lambda is the client's completion callback. It passes the recording
                        // result to the internal listener, not to the start handler.
                        activePeerConnectionClient?.startRecording(
                            callId,
                            options
                        ) { recordingId, recordingOptions, recordingFilePath, exception ->
                            internalListener?.onCallRecorded(
                                this,
                                recordingId,
                                recordingOptions,
                                recordingFilePath,
                                exception
                            )
                        }?.let { recorder ->
                            recorders.add(recorder)
                            // The recorder is added before the server is told RECORDING, so
                            // activeRecorder and localRecordingStatus already report it when the
                            // handler runs.
                            commandSender.send(
                                RecordingStatusRequest(
                                    callId,
                                    recorder.recordingId,
                                    recorder.recordingOptions.recordingType,
                                    RecordingStatus.RECORDING
                                ),
                                null
                            )
                            SendBirdCall.runOnThreadOption {
                                handler?.onRecordingStarted(recorder.recordingId, null)
                            }
                            started = true
                        }
                    } catch (e: SendBirdException) {
                        SendBirdCall.runOnThreadOption { handler?.onRecordingStarted(null, e) }
                        started = true
                    }
                }
                if (!started) {
                    SendBirdCall.runOnThreadOption {
                        handler?.onRecordingStarted(null, SendBirdException.getSendBirdException(1800610))
                    }
                }
            }
        }
    }

    /**
     * Stops media recording on the active client. Then the first recorder in RECORDING state is
     * stopped and the server is told NONE for it. Returns false when no recorder is recording.
     */
    override fun stopRecording(recordingId: String): Boolean {
        Logger.i("${tag()}stopRecording(recordingId: $recordingId)")
        activePeerConnectionClient?.stopRecording()
        return activeRecorder?.let { recorder ->
            recorder.stop()
            commandSender.send(
                RecordingStatusRequest(
                    recorder.callId,
                    recorder.recordingId,
                    recorder.recordingOptions.recordingType,
                    RecordingStatus.NONE
                ),
                null
            )
            true
        } ?: false
    }

    /**
     * View changes are applied on the UI thread and need an active client. setCallOptions applies
     * the views from callOptions when a client is created as active.
     */
    override fun setLocalVideoView(videoView: SendBirdVideoView?) {
        Logger.i("${tag()}setLocalVideoView(videoView: $videoView)")
        SendBirdCall.runOnUIThread { activePeerConnectionClient?.setLocalVideoView(videoView) }
    }

    override fun setRemoteVideoView(videoView: SendBirdVideoView?) {
        Logger.i("${tag()}setRemoteVideoView(videoView: $videoView)")
        SendBirdCall.runOnUIThread { activePeerConnectionClient?.setRemoteVideoView(videoView) }
    }

    override fun updateCustomItems(
        customItems: Map<String, String>,
        handler: CustomItemsHandler?
    ) {
        Logger.i("${tag()}updateCustomItems(customItems: $customItems, handler: $handler)")
        // Without a call id, the handler gets 1800610 and no request is sent.
        val callId = this.callId ?: run {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(null, null, SendBirdException.getSendBirdException(1800610))
            }
            return
        }
        // Local items are replaced with the full map from the server only when there is no error
        // and the map is non-null. setCustomItems can still drop it if it is older. The handler
        // always runs once, and a reply of another type gives 1800610. No UPDATE_CUSTOM_ITEMS
        // event is dispatched for this call's own change.
        commandSender.send(UpdateCustomItemsRequest(callId, customItems)) { cmd, e ->
            if (cmd is UpdateCustomItemsResponse) {
                val updatedItems = cmd.customItems
                val updatedKeys = cmd.updatedKeys
                val affectedAt = cmd.affectedAt
                if (e == null && updatedItems != null) {
                    setCustomItems(updatedItems, affectedAt)
                }
                SendBirdCall.runOnThreadOption { handler?.onResult(updatedItems, updatedKeys, e) }
            } else {
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(null, null, SendBirdException.getSendBirdException(1800610))
                }
            }
        }
    }

    /**
     * Works like updateCustomItems with a DeleteCustomItemsRequest. deleteAllCustomItems reaches
     * here with null keys.
     */
    override fun deleteCustomItems(
        customItemKeys: Set<String>?,
        handler: CustomItemsHandler?
    ) {
        Logger.i("${tag()}deleteCustomItems(customItemKeys: $customItemKeys, handler: $handler)")
        val callId = this.callId ?: run {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(null, null, SendBirdException.getSendBirdException(1800610))
            }
            return
        }
        commandSender.send(DeleteCustomItemsRequest(callId, customItemKeys)) { cmd, e ->
            if (cmd is DeleteCustomItemsResponse) {
                val updatedItems = cmd.customItems
                val deletedKeys = cmd.deletedKeys
                val affectedAt = cmd.affectedAt
                if (e == null && updatedItems != null) {
                    setCustomItems(updatedItems, affectedAt)
                }
                SendBirdCall.runOnThreadOption { handler?.onResult(updatedItems, deletedKeys, e) }
            } else {
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(null, null, SendBirdException.getSendBirdException(1800610))
                }
            }
        }
    }

    override fun deleteAllCustomItems(handler: CustomItemsHandler?) {
        Logger.i("${tag()}deleteAllCustomItems(handler: $handler)")
        deleteCustomItems(null, handler)
    }

    /**
     * Both capture entry points share captureVideoView. Only the remote capture needs ICE to have
     * connected.
     */
    override fun captureLocalVideoView(handler: CaptureVideoViewHandler?) {
        Logger.i("${tag()}captureLocalVideoView(handler: $handler)")
        captureVideoView(true, handler)
    }

    override fun captureRemoteVideoView(handler: CaptureVideoViewHandler?) {
        Logger.i("${tag()}captureRemoteVideoView(handler: $handler)")
        captureVideoView(false, handler)
    }

    override fun hold(handler: CompletionHandler?) {
        Logger.i("${tag()}hold(handler: $handler) callId: $callId")
        // If the local user already holds the call, success is reported and no request is sent.
        if (holdedBy.contains(localUser?.userId)) {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(null)
            }
            return
        }

        // When the server relays the hold, it does not give the holder list, so the local user id
        // is added to a copy of holdedBy. Otherwise the server's holdedBy is used as sent. The
        // handler gets the error, or null, whether or not the state changed.
        val sendHoldRequest: (String) -> Unit = { holdCallId ->
            commandSender.send(HoldRequest(holdCallId, true, wasHoldCommandRelayed)) { command, e ->
                if (e == null && command is HoldResponse) {
                    wasHoldCommandRelayed = command.isRelayed
                    val holdedUserIds = if (command.isRelayed) {
                        holdedBy.toMutableSet().also { it.addIfNotNull(localUser?.userId) }
                    } else {
                        command.holdedBy
                    }.toSet()
                    onHoldEvent(isLocalUser = true, isUserOnHold = true, holdedBy = holdedUserIds)
                }
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(e)
                }
            }
        }

        // With a call id the request goes out at once. Otherwise it is stored in lazyHoldRequest,
        // and this method returns before any reply.
        val callId = this.callId
        if (callId != null) {
            sendHoldRequest(callId)
            return
        }
        // The hold request is sent once the call id is known, unless the call is unheld before that.
        lazyHoldRequest = { isUnholded, lazyCallId ->
            Logger.d("${tag()}lazyHoldRequest(isUnholded: $isUnholded, callId: $lazyCallId)")
            if (isUnholded) {
                SendBirdCall.runOnThreadOption { handler?.onResult(null) }
            } else {
                sendHoldRequest(lazyCallId)
            }
        }
    }

    override fun unhold(force: Boolean, handler: CompletionHandler?) {
        Logger.i("${tag()}unhold(handler: $handler) callId: $callId, lazyHoldRequest: $lazyHoldRequest")
        // A pending hold is resolved first. Its handler gets success, and no hold request will be
        // sent later.
        lazyHoldRequest?.invoke(true /* isUnholded */, "")
        lazyHoldRequest = null

        // If the local user is not among the holders, success is reported and nothing is sent.
        if (!holdedBy.contains(localUser?.userId)) {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(null)
            }
            return
        }

        // With other active calls, unhold fails with 1800631 unless force is set. With force, the
        // internal listener is told this call is activated, with holdActiveCall false.
        if (activeCallCount() > 0) {
            if (!force) {
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(SendBirdException.getSendBirdException(1800631))
                }
                return
            }
            internalListener?.onCallActivated(this, false)
        }
        // The reply is handled like hold's reply, except that the local id is removed from a copy
        // of holdedBy when the hold was relayed.
        callId?.let { callId ->
            commandSender.send(HoldRequest(callId, false, wasHoldCommandRelayed)) { command, e ->
                if (e == null && command is HoldResponse) {
                    wasHoldCommandRelayed = command.isRelayed
                    val holdedUserIds = if (command.isRelayed) {
                        holdedBy.toMutableSet().also { it.removeIfNotNull(localUser?.userId) }
                    } else {
                        command.holdedBy
                    }.toSet()
                    onHoldEvent(isLocalUser = true, isUserOnHold = false, holdedBy = holdedUserIds)
                }
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(e)
                }
            }
        }
    }

    /**
     * The checks run in order: not a video call, remote capture before ICE connected, then on
     * hold. Without an active client the elvis branch reports 1800610.
     */
    private fun captureVideoView(isLocal: Boolean, handler: CaptureVideoViewHandler?) {
        when {
            !isVideoCall -> {
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(null, SendBirdException.getSendBirdException(1800620))
                }
            }
            !isLocal && !isIceConnectedOnce -> {
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(null, SendBirdException.getSendBirdException(1800610))
                }
            }
            isOnHold -> {
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(null, SendBirdException.getSendBirdException(1800631))
                }
            }
            else -> {
                activePeerConnectionClient?.captureVideoView(isLocal, handler) ?: SendBirdCall.runOnThreadOption {
                    handler?.onResult(null, SendBirdException.getSendBirdException(1800610))
                }
            }
        }
    }

    /**
     * Returns the first recorder in RECORDING state. Stopped recorders stay in the list but never
     * match.
     */
    internal val activeRecorder: Recorder?
        get() = recorders.firstOrNull { it.state == Recorder.State.RECORDING }

    /**
     * Reads the real video state from the peer connection instead of the cached flag, stores it,
     * and reports it once a call id exists. LOCAL_VIDEO_SETTINGS_CHANGED is dispatched even when
     * the value did not change.
     */
    internal fun sendLocalVideoStatus() {
        val activePeerConnectionClient = this.activePeerConnectionClient ?: return
        val isEnable = activePeerConnectionClient.peerConnection.isVideoEnabled
        isLocalVideoEnabled = isEnable
        callId?.let { callId ->
            commandSender.send(VideoStatusRequest(callId, isEnable), null)
        }
        dispatchEvent(DirectCallEventType.LOCAL_VIDEO_SETTINGS_CHANGED)
    }

    override fun dial(currentUser: User, params: DialParams, dialHandler: DialHandler?) {
        Logger.v("[DirectCall] dial()")
        // isVideoCall is set first, because the isLocalVideoEnabled setter reads it. The callee is
        // built from the id alone, with null profile fields.
        isVideoCall = params.isVideoCall
        amICallee = false
        myRole = DirectCallUserRole.CALLER
        callOptions = params.callOptions
        sendBirdChatOptions = params.sendBirdChatOptions
        _customItems = params.customItems?.toMutableMap()
        caller = DirectCallUser(currentUser, DirectCallUserRole.CALLER)
        callee = DirectCallUser(User(params.calleeId, null, null, null, false), DirectCallUserRole.CALLEE)
        isLocalVideoEnabled = params.callOptions.videoEnabled
        isLocalAudioEnabled = params.callOptions.audioEnabled
        internalListener?.onCallActivated(this, params.holdActiveCall)
        // The idle state receives the callee id and the dial handler. The internal listener has
        // already been told the call is active, so a held call can be dealt with before dialling.
        stateManager = DirectCallStateManager(this, DirectCallIdleState(params.calleeId, dialHandler))
        stateManager.onCreate()
        statsManager.setDialTime()
    }

    override fun onDialReceived(command: DialPushCommand) {
        Logger.v("[DirectCall] onDialReceived()")
        isVideoCall = command.isVideoCall
        amICallee = true
        myRole = DirectCallUserRole.CALLEE
        caller = command.caller
        callee = command.callee
        _customItems = command.customItems?.toMutableMap()
        // Remote constraints and capabilities are stored before the ringing state starts. The
        // capabilities decide whether TURN changes and one-URL ICE configuration are used.
        setRemoteConstraints(command.constraints)
        remoteCapabilities = command.capabilities
        deliveryInfo = command.deliveryInfo
        stateManager = DirectCallStateManager(this, DirectCallRingingState(command.turnCredential))
        stateManager.onCreate()
        val deliveryInfo = command.deliveryInfo
        val shortLivedToken = command.shortLivedToken
        // The ringing acknowledgement needs deliveryInfo, a short-lived token, and, inside
        // sendRingingAck, a known callId. If any is missing, nothing is sent.
        if (deliveryInfo != null && shortLivedToken != null) {
            sendRingingAck(deliveryInfo, shortLivedToken)
        }
    }

    override fun onCancelReceivedWithoutCall(command: CancelPushCommand) {
        Logger.v("[DirectCall] onCancelReceivedWithoutCall()")
        // Without an ended call log, only setEndedCall runs, which sets caller and callee to null
        // and duration to 0.
        command.endedCallLog?.let { endedCallLog ->
            isVideoCall = endedCallLog.isVideoCall
            caller = endedCallLog.caller
            callee = endedCallLog.callee
            _customItems = endedCallLog.customItems?.toMutableMap()
        }
        setEndedCall(DirectCallEndResult.CANCELED, command.endedCallLog)
        amICallee = true
        myRole = DirectCallUserRole.CALLEE
        stateManager = DirectCallStateManager(this, DirectCallCanceledState())
        stateManager.onCreate()
    }

    /**
     * Sends only the settings that changed while there was no call id. For example, dialling with
     * audio on and then muting before the id arrives sends AudioStatusRequest(false). Any pending
     * hold is then sent with the new id.
     */
    internal fun sendChangedStatus() {
        val callOptions = this.callOptions ?: run {
            return
        }
        val callId = this.callId ?: run {
            return
        }
        if (callOptions.audioEnabled != isLocalAudioEnabled) {
            commandSender.send(AudioStatusRequest(callId, isLocalAudioEnabled), null)
        }
        if (callOptions.videoEnabled != isLocalVideoEnabled) {
            commandSender.send(VideoStatusRequest(callId, isLocalVideoEnabled), null)
        }
        lazyHoldRequest?.invoke(false /* isUnholded */, callId)
        lazyHoldRequest = null
    }

    private fun initSoundManager() {
        soundManager.init()
    }

    internal fun playSound(soundType: SendBirdCall.SoundType) {
        soundManager.playSound(soundType)
    }

    internal fun stopSound(soundType: SendBirdCall.SoundType) {
        soundManager.stopSound(soundType)
    }

    internal fun releaseSoundManager() {
        soundManager.release()
    }

    internal fun updateStartedAt() {
        Logger.v("${tag()}updateStartedAt()")
        // Marks when the call started. duration's live getter and updateEndedAt both count from
        // this value.
        startedAt = System.currentTimeMillis()
    }

    /**
     * Duration is stored only if the call started. For example, startedAt 10 000 and endedAt 70
     * 000 give 60 000. An earlier end clamps to 0.
     */
    internal fun updateEndedAt() {
        endedAt = System.currentTimeMillis()
        if (startedAt > 0) {
            duration = max(endedAt - startedAt, 0L)
        }
        Logger.v("${tag()}updateEndedAt() => duration: $duration")
    }

    /**
     * The first AliveRequest goes out at once, then one every 10 000 ms. A tick with no call id
     * skips sending but keeps the timer running.
     */
    internal fun startAliveTimer() {
        Logger.v("${tag()}startAliveTimer($ALIVE_INTERVAL)")
        aliveTimer = Timer()
        aliveTimer.schedule(object : TimerTask() {
            override fun run() {
                val callId = this@DirectCallImpl.callId ?: run {
                    return
                }
                commandSender.send(AliveRequest(callId), null)
            }
        }, 0L, ALIVE_INTERVAL)
    }

    internal fun stopAliveTimer() {
        Logger.v("${tag()}stopAliveTimer()")
        aliveTimer.cancel()
    }

    /**
     * Without callOptions nothing is sent. Every reply goes to the state manager. On failure it
     * gets an empty DialResponse with the error, so the dialing state can move on.
     */
    internal fun sendDialRequest(calleeId: String) {
        Logger.v("${tag()}sendDialRequest(calleeId: $calleeId)")
        val callOptions = this.callOptions ?: return
        commandSender.send(
            DialRequest(
                calleeId,
                isVideoCall,
                callOptions.audioEnabled,
                callOptions.videoEnabled,
                _customItems,
                localCapabilities,
                sendBirdChatOptions
            )
        ) { cmd, e ->
            if (cmd != null && e == null) {
                stateManager.handleReceivedCommand(cmd)
            } else {
                stateManager.handleReceivedCommand(DialResponse(), e)
            }
        }
    }

    internal fun sendRingingAck(deliveryInfo: DeliveryInfo, shortLivedToken: String) {
        val callId = this.callId ?: return
        commandSender.send(DialReceivedRequest(callId, deliveryInfo, shortLivedToken), null)
    }

    /**
     * Needs both callOptions and a call id. Like sendDialRequest, a failure becomes an empty
     * AcceptResponse with the error.
     */
    internal fun sendAcceptRequest() {
        Logger.v("${tag()}sendAcceptRequest()")
        val callOptions = this.callOptions ?: return
        val callId = this.callId ?: return
        commandSender.send(
            AcceptRequest(
                callId,
                callOptions.audioEnabled,
                callOptions.videoEnabled,
                localCapabilities
            )
        ) { cmd, e ->
            if (cmd != null && e == null) {
                stateManager.handleReceivedCommand(cmd)
            } else {
                stateManager.handleReceivedCommand(AcceptResponse(), e)
            }
        }
    }

    /**
     * Send local end request.
     */
    internal fun sendBaseEndRequest(request: BaseEndRequest) {
        Logger.v("${tag()}sendBaseEndRequest() ${request::class.java.simpleName}")

        // The call is marked ended locally before sending, so the request's result is only logged
        // and does not affect the end state.
        setLocalEndedCall(request.endResult)

        commandSender.send(request) { _, e ->
            Logger.v("${tag()}sendBaseEndRequest() ${request::class.java.simpleName} => e: $e")
        }
    }

    internal fun createOffer(isIceRestart: Boolean) {
        Logger.v("${tag()}createOffer(isIceRestart: $isIceRestart)")
        // Only the caller makes offers. isIceRestart is logged here and not passed on.
        if (!amICallee) {
            activePeerConnectionClient?.createOffer()
        }
    }

    internal fun setRemoteDescription(
        type: SessionDescription.Type,
        sdp: String?,
        peerConnectionId: String?
    ) {
        Logger.d("${tag()}setRemoteDescription(type: ${type.canonicalForm()})")
        // Null or empty SDP is ignored. An unknown peerConnectionId creates a client, which is
        // PREPARING if another client is already active.
        if (sdp != null && sdp.isNotEmpty()) {
            val sessionDescription = SessionDescription(type, sdp)
            val peerConnectionClient =
                findPeerConnectionClientById(peerConnectionId) ?: createOrGetPeerConnectionClient(
                    peerConnectionId
                )
            peerConnectionClient.setRemoteDescription(sessionDescription)
        }
    }

    internal fun addRemoteIceCandidate(candidate: IceCandidate, peerConnectionId: String?) {
        // A candidate for an unknown id also creates a client, so candidates that arrive before
        // the SDP still have a client to go to.
        val peerConnectionClient =
            findPeerConnectionClientById(peerConnectionId) ?: createOrGetPeerConnectionClient(
                peerConnectionId
            )
        peerConnectionClient.addRemoteIceCandidate(candidate)
    }

    internal fun removeRemoteIceCandidates(iceCandidates: Array<IceCandidate?>, peerConnectionId: String?) {
        val peerConnectionClient =
            findPeerConnectionClientById(peerConnectionId) ?: createOrGetPeerConnectionClient(
                peerConnectionId
            )
        peerConnectionClient.removeRemoteIceCandidates(iceCandidates)
    }

    /**
     * Both failure paths record a local end with their own result and then close media and any
     * recording.
     */
    internal fun onDialFailed() {
        Logger.v("${tag()}onDialFailed()")
        setLocalEndedCall(DirectCallEndResult.DIAL_FAILED)
        close()
    }

    internal fun abort() {
        Logger.v("${tag()}abort()")
        setLocalEndedCall(DirectCallEndResult.CANCELED)
        close()
    }

    /**
     * Closes the active client, then stops every recording recorder and tells the server NONE for
     * each one.
     */
    internal fun close() {
        Logger.v("${tag()}close()")
        closePeerConnectionClient()
        recorders.filter { it.state == Recorder.State.RECORDING }.forEach { recorder ->
            recorder.stop()
            commandSender.send(
                RecordingStatusRequest(
                    recorder.callId,
                    recorder.recordingId,
                    recorder.recordingOptions.recordingType,
                    RecordingStatus.NONE
                ),
                null
            )
        }
    }

    /**
     * Assigns through the setters, so statsManager receives non-null user ids.
     */
    internal fun setCallUser(caller: DirectCallUser?, callee: DirectCallUser?) {
        this.caller = caller
        this.callee = callee
    }

    internal fun startStatsTimer() {
        // Any running stats timer is cancelled first, so only one runs. Stats are collected at
        // once and then every statsMeasureInterval seconds, for example 3 gives 3 000 ms. The
        // interval must be positive, because Timer.schedule rejects a period of 0 or less.
        stopStatsTimer()
        statsTimer = Timer()
        statsTimer?.schedule(object : TimerTask() {
            override fun run() {
                // statsManager is the stats observer. With no active client the tick does nothing.
                activePeerConnectionClient?.peerConnection?.getStats(statsManager)
            }
        }, 0L, statsMeasureInterval * 1000L)
    }

    internal fun stopStatsTimer() {
        statsTimer?.let {
            it.cancel()
            statsTimer = null
        }
    }

    internal fun dispatchEvent(type: DirectCallEventType) = dispatchEvent(type, null)

    /**
     * For ENDED, endListener is called synchronously on the caller's thread before the user
     * listener is scheduled. RINGING goes only to the internal listener. Custom item and
     * audio/video settings events are dropped once the call has ended, but the connection events
     * and recording status are not.
     */
    private fun dispatchEvent(type: DirectCallEventType, customItemKeys: List<String>?) {
        Logger.v("${tag()}dispatchEvent(type: $type), mListener = $listener")
        when (type) {
            DirectCallEventType.RINGING -> {}
            else -> when (type) {
                DirectCallEventType.ENDED -> {
                    endListener?.invoke(this@DirectCallImpl)
                }
                else -> {}
            }
        }
        when (type) {
            DirectCallEventType.RINGING -> {
                internalListener?.onCallRinging(this)
            }
            DirectCallEventType.ESTABLISHED -> {
                Logger.i("${tag()}onEstablished()")
                SendBirdCall.runOnThreadOption { listener?.onEstablished(this) }
            }
            DirectCallEventType.CONNECTED -> {
                Logger.i("${tag()}onConnected()")
                SendBirdCall.runOnThreadOption { listener?.onConnected(this) }
            }
            DirectCallEventType.RECONNECTING -> {
                Logger.i("${tag()}onReconnecting()")
                SendBirdCall.runOnThreadOption { listener?.onReconnecting(this) }
            }
            DirectCallEventType.RECONNECTED -> {
                Logger.i("${tag()}onReconnected()")
                SendBirdCall.runOnThreadOption { listener?.onReconnected(this) }
            }
            DirectCallEventType.ENDED -> {
                val endResultMessage = endResult.toString().uppercase(Locale.getDefault())
                // The log level follows the end result: errors for CONNECTION_LOST, UNKNOWN,
                // DIAL_FAILED and ACCEPT_FAILED, a warning for TIMED_OUT, and info for all others.
                when (endResult) {
                    DirectCallEndResult.CONNECTION_LOST,
                    DirectCallEndResult.UNKNOWN,
                    DirectCallEndResult.DIAL_FAILED,
                    DirectCallEndResult.ACCEPT_FAILED -> {
                        Logger.e("${tag()}onEnded() => $endResultMessage")
                    }
                    DirectCallEndResult.TIMED_OUT -> {
                        Logger.w("${tag()}onEnded() => $endResultMessage")
                    }
                    else -> {
                        Logger.i("${tag()}onEnded() => $endResultMessage")
                    }
                }
                // The executor is shut down before the user's onEnded is scheduled.
                scheduledExecutorService.shutdownNow()
                SendBirdCall.runOnThreadOption { listener?.onEnded(this) }
            }
            DirectCallEventType.UPDATE_CUSTOM_ITEMS -> {
                Logger.i("${tag()}onCustomItemsUpdated()")
                if (isOngoing) {
                    SendBirdCall.runOnThreadOption {
                        listener?.onCustomItemsUpdated(this, customItemKeys ?: listOf())
                    }
                }
            }
            DirectCallEventType.DELETE_CUSTOM_ITEMS -> {
                Logger.i("${tag()}onCustomItemsDeleted()")
                if (isOngoing) {
                    SendBirdCall.runOnThreadOption {
                        listener?.onCustomItemsDeleted(this, customItemKeys ?: listOf())
                    }
                }
            }
            DirectCallEventType.REMOTE_VIDEO_SETTINGS_CHANGED -> {
                Logger.i("${tag()}onRemoteVideoSettingsChanged(isEnabled: $isRemoteVideoEnabled)")
                if (isOngoing) {
                    SendBirdCall.runOnThreadOption { listener?.onRemoteVideoSettingsChanged(this) }
                }
            }
            DirectCallEventType.LOCAL_VIDEO_SETTINGS_CHANGED -> {
                Logger.i("${tag()}onLocalVideoSettingsChanged(isEnabled: $isLocalVideoEnabled)")
                if (isOngoing) {
                    SendBirdCall.runOnThreadOption { listener?.onLocalVideoSettingsChanged(this) }
                }
            }
            DirectCallEventType.REMOTE_AUDIO_SETTINGS_CHANGED -> {
                Logger.i("${tag()}onRemoteAudioSettingsChanged(isEnabled: $isRemoteAudioEnabled)")
                if (isOngoing) {
                    SendBirdCall.runOnThreadOption { listener?.onRemoteAudioSettingsChanged(this) }
                }
            }
            DirectCallEventType.REMOTE_RECORDING_STATUS_CHANGED -> {
                Logger.i("${tag()}onRemoteRecordingStatusChanged(remoteRecordingStatus: $remoteRecordingStatus)")
                SendBirdCall.runOnThreadOption { listener?.onRemoteRecordingStatusChanged(this) }
            }
            DirectCallEventType.CALLEE_DIAL_RECEIVED -> {
                // Send CALLEE_DIAL_RECEIVED event only one time when dial_received command received
                if (isDialReceiveEventCommandProcessed) return
                isDialReceiveEventCommandProcessed = true
                SendBirdCall.runOnThreadOption { listener?.onCalleeDialReceived(this) }
            }
        }
    }

    internal fun sendOffer(sdp: String, peerConnectionId: String?) {
        Logger.v("${tag()}sendOfferRequest()")
        // With ignoreInitialSdp set, an offer with no peer connection id is dropped. Without a
        // call id nothing is sent.
        if (ignoreInitialSdp && peerConnectionId.isNullOrEmpty()) {
            Logger.e("${tag()} offer ignored")
            return
        }

        val callId = this.callId ?: return
        val request = OfferRequest(callId, sdp, peerConnectionId)
        sendOfferRequest(request, 0)
    }

    /**
     * Sends once. A failure is only logged together with the counter passed in, which is 0 from
     * sendOffer.
     */
    private fun sendOfferRequest(request: OfferRequest, retryCounter: Int) {
        commandSender.send(request) { _, e ->
            if (e != null) {
                Logger.e("${tag()}sendOfferRequest(retryCounter: $retryCounter) failed: $e")
            }
        }
    }

    internal fun sendAnswer(sdp: String, peerConnectionId: String?) {
        Logger.v("${tag()}sendAnswerRequest()")
        // Same rules as sendOffer for answers.
        if (ignoreInitialSdp && peerConnectionId.isNullOrEmpty()) {
            Logger.e("${tag()} answer ignored")
            return
        }

        val callId = this.callId ?: return
        val request = AnswerRequest(callId, sdp, peerConnectionId)
        sendAnswerRequest(request, 0)
    }

    private fun sendAnswerRequest(request: AnswerRequest, retryCounter: Int) {
        commandSender.send(request) { _, e ->
            if (e != null) {
                Logger.e("${tag()}sendAnswerRequest(retryCounter: $retryCounter) failed: $e")
            }
        }
    }

    internal fun sendCandidateRequest(candidate: IceCandidate, peerConnectionId: String?) {
        Logger.v("${tag()}sendCandidateRequest()")
        val callId = this.callId ?: return
        // Converts the WebRTC candidate into the wire Candidate from its sdp, m-line index and
        // mid.
        val wireCandidate = Candidate(candidate.sdp, candidate.sdpMLineIndex, candidate.sdpMid)
        commandSender.send(CandidateRequest(callId, wireCandidate, peerConnectionId), null)
    }

    internal fun sendRemoveCandidatesRequest(
        removeCandidates: Array<IceCandidate>,
        peerConnectionId: String?
    ) {
        Logger.v("${tag()}sendRemoveCandidatesRequest()")
        // The list is built before the call id check, so a missing id drops the whole request.
        val removeCandidateList: MutableList<Candidate> = ArrayList()
        for (candidate in removeCandidates) {
            removeCandidateList.add(Candidate(candidate.sdp, candidate.sdpMLineIndex, candidate.sdpMid))
        }
        val callId = this.callId ?: return
        commandSender.send(
            RemoveCandidatesRequest(callId, removeCandidateList, peerConnectionId),
            null
        )
    }

    internal fun setRemoteConstraints(constraints: Constraints?) {
        // A null value leaves both flags unchanged. Each setter dispatches its event only when the
        // value changes.
        if (constraints == null) return
        isRemoteAudioEnabled = constraints.audioConstraints
        isRemoteVideoEnabled = constraints.videoConstraints
    }

    internal fun findPeerConnectionClientById(id: String?): PeerConnectionClient? {
        // Null and empty ids count as equal, so "" matches a client whose id is null. The first
        // match in list order wins, whatever the client's status.
        peerConnectionClients.forEach {
            if (id.isNullOrEmpty() && it.peerConnectionId.isNullOrEmpty()) {
                return it
            }
            if (id == it.peerConnectionId) {
                return it
            }
        }
        return null
    }

    internal val activePeerConnectionClient: PeerConnectionClient?
        get() = findPeerConnectionClientByStatus(PeerConnectionClientStatus.ACTIVE)

    internal fun findPeerConnectionClientByStatus(status: PeerConnectionClientStatus): PeerConnectionClient? {
        return peerConnectionClients.firstOrNull { it.status == status }
    }

    internal fun createOrGetPeerConnectionClient(id: String?): PeerConnectionClient {
        Logger.d("${tag()}createPeerConnectionClient(id: $id)")
        return findPeerConnectionClientById(id) ?: run {
            val activeClient: PeerConnectionClient? = activePeerConnectionClient
            // The new client is ACTIVE only when no client is active. Otherwise it is PREPARING
            // and shares the active client's eglBase.
            val status = if (activeClient != null) PeerConnectionClientStatus.PREPARING
                else PeerConnectionClientStatus.ACTIVE
            PeerConnectionClient(
                context,
                isVideoCall,
                !amICallee,
                status,
                id,
                activeClient?.eglBase
            ).also {
                if (activeClient != null) {
                    // Close other clients that are still preparing.
                    peerConnectionClients.forEach { client ->
                        if (client.status == PeerConnectionClientStatus.PREPARING && client.peerConnectionId != id) {
                            client.peerConnectionClientEvent = null
                            client.close()
                            client.status = PeerConnectionClientStatus.INACTIVE
                        }
                    }
                    it.peerConnectionClientEvent = preparingPeerConnectionClientEvent
                } else {
                    it.peerConnectionClientEvent = activePeerConnectionClientEvent
                }
                peerConnectionClients.add(it)
                // Only an ACTIVE client gets the views from callOptions, because a preparing
                // client has no views until it becomes active elsewhere.
                if (it.status == PeerConnectionClientStatus.ACTIVE) {
                    setCallOptions(it)
                }
            }
        }
    }

    internal fun setCallOptions(peerConnectionClient: PeerConnectionClient) {
        // The views are set on the UI thread. Nothing happens when callOptions is null, for
        // example before accept or dial.
        SendBirdCall.runOnUIThread {
            val callOptions = this.callOptions ?: return@runOnUIThread
            peerConnectionClient.setLocalVideoView(callOptions.localVideoView)
            peerConnectionClient.setRemoteVideoView(callOptions.remoteVideoView)
        }
    }

    internal fun startAudioManager() {
        SendBirdCall.runOnUIThread {
            activePeerConnectionClient?.let {
                // Device changes from the client are sent to the user listener through
                // onAudioDeviceChanged.
                it.startAudioManager(isVideoCall) { currentAudioDevice, availableAudioDevices ->
                    onAudioDeviceChanged(currentAudioDevice, availableAudioDevices)
                }
                // The dialing sound plays only if the state is still dialing when this runs on the
                // UI thread.
                if (stateManager.currentState is DirectCallDialingState) {
                    playSound(SendBirdCall.SoundType.DIALING)
                }
            }
        }
    }

    private fun createIceServers(): ArrayList<IceServer> {
        val iceServers = arrayListOf<IceServer>()
        // Without a credential the list is empty, so no TURN server is configured.
        val turnCredential = this.turnCredential ?: return iceServers
        var userName = turnCredential.userName
        var password = turnCredential.password
        var turnUrls = turnCredential.turnUrls

        val turnChangedSupported = localCapabilities.contains(Capability.TURN_CHANGED) &&
                remoteCapabilities.contains(Capability.TURN_CHANGED)

        // Only the first turn url is used when turn_changed is supported on both sides.
        if (turnUrls.isNotEmpty()) {
            if (turnChangedSupported) {
                val iceServer = IceServer
                    .builder(turnUrls[0])
                    .setUsername(userName)
                    .setPassword(password)
                    .createIceServer()
                iceServers.add(iceServer)
            } else {
                turnUrls.forEach { url ->
                    val iceServer = IceServer
                        .builder(url)
                        .setUsername(userName)
                        .setPassword(password)
                        .createIceServer()
                    iceServers.add(iceServer)
                }
            }
        }

        return iceServers
    }

    internal fun setPeerConnectionClientConfiguration(turnCredential: TurnCredential?) {
        this.turnCredential = turnCredential
        // A null credential or policy means ALL. The test flag forces RELAY. Only the active
        // client is configured.
        var transportPolicy = turnCredential?.transportPolicy ?: TransportPolicy.ALL

        if (TURN_ONLY_MODE_FOR_TEST) {
            transportPolicy = TransportPolicy.RELAY
        }
        activePeerConnectionClient?.setConfiguration(createIceServers(), transportPolicy)
    }

    internal fun setLocalEndedCall(endResult: DirectCallEndResult) {
        Logger.v("${tag()}setLocalEndedCall(endResult: $endResult)")
        // endResult and endedBy are always overwritten with the local values. A call that never
        // started gets startedAt and endedAt set to now and a duration of 0.
        this.endResult = endResult
        endedBy = localUser
        if (startedAt == 0L) {
            updateStartedAt()
            endedAt = startedAt
            duration = 0
        }
        // The log is built only once, so the first end that builds one keeps its values.
        // Participants are callee then caller, and a missing local user gives an empty endedBy id.
        if (callLog == null) {
            val participants = mutableListOf<DirectCallUser>()
            callee?.let { participants.add(it) }
            caller?.let { participants.add(it) }
            callLog = DirectCallLog(
                callId,
                startedAt,
                endedAt,
                duration,
                myRole,
                endedBy?.userId ?: "",
                participants,
                this.endResult,
                isVideoCall,
                _customItems,
                false
            )
        }
    }

    internal fun setEndedCall(endResult: DirectCallEndResult, endedCallLog: DirectCallLog?) {
        Logger.v("${tag()}setEndedCall(endResult: $endResult, duration: ${endedCallLog?.duration})")
        // The server's log overrides local values. A null log leaves the call ended but clears the
        // users, endedBy and duration.
        callLog = endedCallLog
        this.endResult = endResult
        endedBy = endedCallLog?.endedBy
        duration = endedCallLog?.duration ?: 0
        caller = endedCallLog?.caller
        callee = endedCallLog?.callee
    }

    private fun closePeerConnectionClient() {
        val client = activePeerConnectionClient
        // With no active client, or one already closed, the state manager is told directly that
        // the connection is closed. Otherwise the client is closed now and released later on the
        // UI thread.
        if (client == null || client.isClosed) {
            return stateManager.onPeerConnectionClosed()
        }
        Logger.v("${tag()}closePeerConnectionClient()")
        client.close()
        SendBirdCall.runOnUIThread {
            client.release()
        }
    }

    private fun applyCustomItemSnapshot(snapshot: CustomItemSnapshot?) {
        snapshot?.let {
            Logger.v(
                "[DirectCall] applyCustomItemSnapshot() " +
                    "current custom item: $_customItems, " +
                    "snapshot: ${it.customItems}"
            )
            // A snapshot no newer than the last applied change is ignored, so a snapshot with
            // equal affectedAt changes nothing.
            if (customItemsLastAffectedAt >= it.affectedAt) {
                Logger.v("[DirectCall] applyCustomItemSnapshot() current custom item is up to date.")
                return@let
            }
            val snapshotItems = it.customItems.orEmpty()
            val currentItems = this.customItems
            val updatedItemKeys = mutableListOf<String>()
            // Updated keys are new or changed keys. Deleted keys are current keys missing from the
            // snapshot. For example, {a:1, b:2} against {a:1, b:3, c:4} gives updated [b, c] and
            // no deletions, and {a:1} against {} deletes [a].
            val deletedItemKeys = currentItems.keys.toMutableSet().also {
                for (key in snapshotItems.keys) {
                    if (it.contains(key)) {
                        val snapshotItem = snapshotItems[key]
                        val currentItem = currentItems[key]
                        if (!TextUtils.equals(snapshotItem, currentItem)) {
                            updatedItemKeys.add(key)
                        }
                        it.remove(key)
                    } else {
                        updatedItemKeys.add(key)
                    }
                }
            }
            // The new map is stored before the events are dispatched, so listeners read the
            // snapshot's items.
            setCustomItems(snapshotItems, it.affectedAt)
            if (updatedItemKeys.isNotEmpty()) {
                dispatchEvent(DirectCallEventType.UPDATE_CUSTOM_ITEMS, updatedItemKeys)
            }
            if (deletedItemKeys.isNotEmpty()) {
                dispatchEvent(DirectCallEventType.DELETE_CUSTOM_ITEMS, deletedItemKeys.toList())
            }
        }
    }

    private fun setCustomItems(customItems: Map<String, String>?, affectedAt: Long) {
        // Older data is dropped, and data with equal affectedAt is applied. A null map clears the
        // items.
        if (customItemsLastAffectedAt > affectedAt) {
            return
        }
        _customItems = customItems?.toMutableMap()
        customItemsLastAffectedAt = affectedAt
    }

    internal fun onTurnChangedReceived(turnCredential: TurnCredential?, eventId: String) {
        Logger.d("${tag()}onTurnChangedReceived(turnUrl: ${turnCredential?.turnUrls}, eventId: $eventId)")
        // TURN changes need the capability on both sides. The new credential is stored even when
        // it is null.
        if (localCapabilities.contains(Capability.TURN_CHANGED) &&
            remoteCapabilities.contains(Capability.TURN_CHANGED)) {
            this.turnCredential = turnCredential

            turnCredential?.let {
                // The event id becomes the peer connection id, so a new PREPARING client is
                // created alongside the active one. On the caller side it is configured with the
                // new servers and makes an offer.
                val peerConnectionClient = createOrGetPeerConnectionClient(eventId)
                peerConnectionClient.setConfiguration(createIceServers(), it.transportPolicy)
                if (!amICallee) {
                    peerConnectionClient.createOffer()
                }
            }
        } else {
            Logger.d("${tag()}turn_changed is not supported. " +
                "local capabilities: $localCapabilities, remote capabilities: $remoteCapabilities")
        }
    }

    internal fun onHoldEvent(isLocalUser: Boolean, isUserOnHold: Boolean, holdedBy: Set<String>) {
        Logger.d("${tag()}onHoldEvent(isLocalUser: $isLocalUser, isUserOnHold: $isUserOnHold, holdedBy: $holdedBy)")
        // The transitions are found by comparing the old set with the new one before replacing it.
        // For example, {} to {u1} starts a hold, {u1, u2} to {u2} changes nothing for media, and
        // {u2} to {} resumes.
        val isHoldedNewly = this.holdedBy.isEmpty() && holdedBy.isNotEmpty()
        val isResumedNewly = this.holdedBy.isNotEmpty() && holdedBy.isEmpty()
        this.holdedBy.clear()
        this.holdedBy.addAll(holdedBy)

        // A new hold stops screen sharing, with a null handler, and then holds media on the active
        // client.
        if (isHoldedNewly) {
            stopScreenShare(null)
            activePeerConnectionClient?.hold()
        }

        if (isResumedNewly) {
            // On resume, media is restored from the local audio and video flags, including a mute
            // made during the hold.
            activePeerConnectionClient?.unhold(isLocalAudioEnabled, isLocalVideoEnabled)
        }
        // The listener is told on every hold event, even when media did not change.
        SendBirdCall.runOnThreadOption {
            listener?.onUserHoldStatusChanged(this, isLocalUser, isUserOnHold)
        }
    }

    /**
     * The callee prefix holds the local user id. The caller prefix holds the call id. Logging uses
     * it everywhere.
     */
    internal fun tag(): String {
        val sb = StringBuilder()
        if (amICallee) {
            sb.append("[DirectCall][Callee][")
            sb.append(localUser?.userId)
            sb.append(" ")
        } else {
            sb.append("[DirectCall][Caller][")
            sb.append(callId)
            sb.append("] ")
        }
        return sb.toString()
    }

    override fun onSnapshotReceived(snapshot: DirectCallSnapshot?) {
        // A null snapshot changes nothing. Remote audio and video go through their change-only
        // setters.
        snapshot ?: return
        isRemoteAudioEnabled = snapshot.isAudioEnabled
        isRemoteVideoEnabled = snapshot.isVideoEnabled
        applyCustomItemSnapshot(snapshot.customItemSnapshot)
        val isRemoteRecording = snapshot.recordingSnapshot != null
        // Any recording snapshot counts as remote recording. Its absence sets NONE and fires the
        // event if the status was RECORDING.
        remoteRecordingStatus = if (isRemoteRecording) RecordingStatus.RECORDING else RecordingStatus.NONE
    }

    override fun onEvent(command: Command) {
        Logger.v("${tag()}onEvent(command: ${command::class.java.simpleName})")
        // Status, custom item, hold, TURN and dial-received pushes are handled here. A decline
        // from another device and every other command go to the state manager.
        when (command) {
            is VideoStatusPushCommand -> {
                isRemoteVideoEnabled = command.isEnabled
            }
            is AudioStatusPushCommand -> {
                isRemoteAudioEnabled = command.isEnabled
            }
            is RecordingStatusPushCommand -> {
                remoteRecordingStatus = command.recordingStatus
            }
            is UpdateCustomItemsPushCommand -> {
                // An update needs both the items and at least one key. Otherwise the push is
                // ignored without an event.
                command.customItems?.let {
                    if (command.updatedKeys?.isNotEmpty() == true) {
                        setCustomItems(command.customItems, command.affectedAt)
                        dispatchEvent(DirectCallEventType.UPDATE_CUSTOM_ITEMS, command.updatedKeys)
                    }
                }
            }
            is DeleteCustomItemsPushCommand -> {
                // Delete pushes follow the same rule with deletedKeys.
                command.customItems?.let {
                    if (command.deletedKeys?.isNotEmpty() == true) {
                        setCustomItems(command.customItems, command.affectedAt)
                        dispatchEvent(DirectCallEventType.DELETE_CUSTOM_ITEMS, command.deletedKeys)
                    }
                }
            }
            is OtherDeviceDeclinedPushCommand -> {
                stateManager.handleReceivedCommand(command.declineResponse)
            }
            is TurnChangedPushCommand -> {
                onTurnChangedReceived(command.turnCredential, command.eventId)
            }
            is DialReceivedPushCommand -> {
                dispatchEvent(DirectCallEventType.CALLEE_DIAL_RECEIVED)
                // The post-dial delay is recorded after the event dispatch, each time this push
                // arrives.
                statsManager.setPostDialDelay()
            }
            is HoldPushCommand -> {
                // A relayed hold push adds or removes only the remote user's id in a copy of
                // holdedBy. A push that is not relayed carries the full holder list.
                wasHoldCommandRelayed = command.isRelayed
                val holdedUserIds = if (command.isRelayed) {
                    val remoteUser = remoteUser
                    val newHoldedBy = holdedBy.toMutableSet()
                    if (command.isPeerOnHold) {
                        newHoldedBy.addIfNotNull(remoteUser?.userId)
                    } else {
                        newHoldedBy.removeIfNotNull(remoteUser?.userId)
                    }
                    newHoldedBy
                } else {
                    command.holdedBy
                }.toSet()
                onHoldEvent(isLocalUser = false, isUserOnHold = command.isPeerOnHold, holdedBy = holdedUserIds)
            }
            else -> {
                stateManager.handleReceivedCommand(command)
            }
        }
    }

    override fun onAudioDeviceChanged(
        currentAudioDevice: AudioDevice?,
        availableAudioDevices: Set<AudioDevice>
    ) {
        // The device set is copied into a new mutable set before it is passed to the listener.
        SendBirdCall.runOnThreadOption {
            Logger.i(
                "${tag()}onAudioDeviceChanged(currentAudioDevice: $currentAudioDevice, availableAudioDevices: $availableAudioDevices)"
            )
            listener?.onAudioDeviceChanged(
                this,
                currentAudioDevice,
                availableAudioDevices.toMutableSet()
            )
        }
    }

    internal fun setStateTimerDelay(delay: Long) {
        // The state timer is restarted with the new delay.
        stateManager.stopStateTimer()
        stateManager.startStateTimer(delay)
    }

    internal fun setCustomVideoCapturer(capturer: VideoCapturer?) {
        // Without an active client the capturer is not set.
        activePeerConnectionClient?.setCustomVideoCapturer(capturer)
    }

    internal fun simulateTurnChanged(eventId: String): Boolean {
        Logger.d("${tag()}simulateTurnChanged(eventId: $eventId)")
        // Uses only the last stored TURN URL under the given event id, which creates a new peer
        // connection. turnUrls must not be empty, because last() throws on an empty list. Returns
        // false when no credential is stored.
        turnCredential?.let {
            onTurnChangedReceived(TurnCredential(
                mutableListOf(it.turnUrls.last()),
                it.userName,
                it.password,
                it.transportPolicy),
                eventId
            )
            return true
        }
        return false
    }

    /**
     * Replaces the sender used by later requests. statsManager keeps the sender it was built with.
     */
    internal fun setCustomCommandSender(commandSender: CommandSender) {
        Logger.d("${tag()}setCustomCommandSender(commandSender: $commandSender)")
        this.commandSender = commandSender
    }

    companion object {
        /**
         * Period of the alive timer in milliseconds.
         */
        private const val ALIVE_INTERVAL = 10000L
        /**
         * When true, setPeerConnectionClientConfiguration forces the RELAY transport policy.
         */
        internal var TURN_ONLY_MODE_FOR_TEST = false

        /**
         * Public factory for the private constructor. The arguments pass through unchanged.
         */
        internal fun createDirectCall(
            context: Context,
            commandSender: CommandSender,
            soundManager: SoundManager,
            callId: String?,
            statsMeasureInterval: Int,
            statsSendingInterval: Int
        ): DirectCallImpl {
            return DirectCallImpl(
                context,
                commandSender,
                soundManager,
                callId,
                statsMeasureInterval,
                statsSendingInterval
            )
        }
    }

    /**
     * Event kinds sent through dispatchEvent. RINGING goes to the internal listener, and ENDED
     * also reaches endListener.
     */
    internal enum class DirectCallEventType {
        ESTABLISHED,
        CONNECTED,
        RECONNECTING,
        RECONNECTED,
        ENDED,
        RINGING,
        UPDATE_CUSTOM_ITEMS,
        DELETE_CUSTOM_ITEMS,
        REMOTE_VIDEO_SETTINGS_CHANGED,
        LOCAL_VIDEO_SETTINGS_CHANGED,
        REMOTE_AUDIO_SETTINGS_CHANGED,
        REMOTE_RECORDING_STATUS_CHANGED,
        CALLEE_DIAL_RECEIVED,
    }
}
