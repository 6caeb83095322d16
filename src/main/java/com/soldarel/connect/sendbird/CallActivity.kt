/*
 * Subclasses supply the layout and views, and onCreate reads the intent extras once before taking
 * one of three paths: end the call, dial it, or attach to the existing call and accept it if
 * asked. After that, the SendBird DirectCallListener drives the screen. Most changes go through
 * setState, which rebuilds every visibility and the status text from the new state and the doDial
 * and doAccept flags. CallService is started with a ServiceData snapshot when a dial succeeds,
 * when a call is accepted and when it connects, and it is stopped when the call ends. A
 * main-thread Handler runs the once-a-second call timer and the delayed finish.
 */
package com.soldarel.connect.sendbird

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sendbird.calls.AcceptParams
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.CallOptions
import com.sendbird.calls.DialParams
import com.sendbird.calls.DirectCall
import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.SendBirdVideoView
import com.sendbird.calls.handler.DirectCallListener
import com.soldarel.connect.R
import com.soldarel.connect.sendbird.utils.LogManager
import com.soldarel.connect.sendbird.utils.LogMessage
import com.soldarel.connect.sendbird.utils.UserUtils
import com.soldarel.connect.sendbird.utils.getCallCallerName
import com.soldarel.connect.util.AppCommonUtils
import java.util.Locale

/**
 * What the voice and video call screens share. The screen dials (do_dial), accepts (do_accept) or
 * declines (do_end) the call its extras name, then follows it: status line, mute, audio route,
 * remote mute and the call time, until the call ends and the screen closes.
 */
abstract class CallActivity : AppCompatActivity() {

    /**
     * These views must be usable as soon as inflateBinding's view is set in onCreate, because
     * initButtons and the first setState touch them straight away.
     */
    protected abstract val textViewStatus: TextView
    protected abstract val textViewUserId: TextView
    protected abstract val textViewRemoteMute: TextView
    protected abstract val imageViewProfile: ImageView
    protected abstract val imageViewAudioOff: ImageView
    protected abstract val imageViewBluetooth: ImageView
    protected abstract val imageViewDecline: ImageView
    protected abstract val imageViewEnd: ImageView
    protected abstract val linearLayoutInfo: LinearLayout
    protected abstract val linearLayoutConnectingButtons: LinearLayout
    protected abstract val linearLayoutRemoteMute: LinearLayout
    protected abstract val relativeLayoutRingingButtons: RelativeLayout
    protected abstract val viewConnectingVideoViewFullscreenFg: View

    /** The video views, for a video call. */
    protected open val localVideoView: SendBirdVideoView? = null
    protected open val remoteVideoView: SendBirdVideoView? = null

    /** Inflates the screen's layout. */
    protected abstract fun inflateBinding(): View

    /**
     * This is the call being followed. dial sets it from its return value, and attachCall or
     * endCall set it from call_id, so every reader checks it for null first.
     */
    protected var directCall: DirectCall? = null
    /**
     * Until the first setState this holds the call_state extra, which attachCall falls back to.
     */
    private var state: STATE? = null
    /**
     * This comes from the extras or from the dial callback, and it is copied into each
     * ServiceData.
     */
    private var callId: String? = null
    private var isVideoCall = false
    private var calleeIdToDial: String? = null
    /**
     * The launch flags are read from the extras, and onCreate gives doEnd priority over doDial,
     * which in turn comes before attaching.
     */
    private var doDial = false
    private var doAccept = false
    private var doLocalVideoStart = false
    private var doEnd = false
    private var patientName: String? = null
    private var doctorName: String? = null

    /**
     * The main-looper handler posts the timer and the delayed finish, and onDestroy clears
     * everything queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each second this redraws the status line as mm:ss from the call's duration in milliseconds,
     * then re-posts itself. For example, 125000 ms becomes 125 s and is shown as 02:05. It stops
     * when directCall is null or when setState removes it.
     */
    private val durationTicker = object : Runnable {
        override fun run() {
            val call = directCall ?: return
            val seconds = call.duration / 1000
            textViewStatus.text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
            handler.postDelayed(this, 1000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initButtons or any setState reach the subclass's
        // bound views.
        setContentView(inflateBinding())
        readExtras()
        initButtons()
        // Only one branch runs. Any intent that neither ends nor dials attaches to call_id, and
        // accepts the call only when do_accept is true.
        when {
            doEnd -> endCall()
            doDial -> dial()
            else -> attachCall(doAccept)
        }
    }

    private fun readExtras() {
        // The typed getSerializableExtra exists from API 33 on. Older versions use the untyped
        // call with a safe cast, so a value of the wrong type gives null.
        state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("call_state", STATE::class.java)
        } else {
            intent.getSerializableExtra("call_state") as? STATE
        }
        callId = intent.getStringExtra("call_id")
        isVideoCall = intent.getBooleanExtra("is_video_call", false)
        calleeIdToDial = intent.getStringExtra("callee_id_to_dial")
        doDial = intent.getBooleanExtra("do_dial", false)
        doAccept = intent.getBooleanExtra("do_accept", false)
        doLocalVideoStart = intent.getBooleanExtra("do_local_video_start", false)
        doEnd = intent.getBooleanExtra("do_end", false)
        patientName = intent.getStringExtra("patient_name")
        doctorName = intent.getStringExtra("doctor_name")
    }

    protected open fun initButtons() {
        imageViewDecline.setOnClickListener { endCall() }
        imageViewEnd.setOnClickListener { endCall() }
        imageViewAudioOff.setOnClickListener {
            val call = directCall ?: return@setOnClickListener
            // This toggles the mic, then reads the state back from the call so the button is
            // selected exactly while muted.
            if (call.isLocalAudioEnabled) call.muteMicrophone() else call.unmuteMicrophone()
            imageViewAudioOff.isSelected = !call.isLocalAudioEnabled
        }
        imageViewBluetooth.setOnClickListener {
            val call = directCall ?: return@setOnClickListener
            // Pressing the button while routed to bluetooth switches to the subclass's default
            // route. The button's selected mark is set later by onAudioRouteChanged, not here.
            if (call.currentAudioDevice == AudioDevice.BLUETOOTH) {
                selectAudioDevice(defaultAudioDevice(call))
            } else if (AudioDevice.BLUETOOTH in call.availableAudioDevices) {
                selectAudioDevice(AudioDevice.BLUETOOTH)
            } else {
                // Looks for a headset; onAudioDeviceChanged reports it when found.
                call.fetchBluetoothDevices()
            }
        }
    }

    /** The route the call falls back to when bluetooth is turned off. */
    protected open fun defaultAudioDevice(call: DirectCall): AudioDevice = AudioDevice.EARPIECE

    protected fun selectAudioDevice(audioDevice: AudioDevice) {
        // Selecting a device reports its result asynchronously. A failure is only logged with the
        // device name.
        directCall?.selectAudioDevice(audioDevice) { e ->
            if (e != null) {
                AppCommonUtils.logEvent("Call: audio device not selected", mapOf("device" to audioDevice.name), e)
            }
        }
    }

    private fun newCallOptions(): CallOptions = CallOptions().apply {
        audioEnabled = true
        // Audio is always on, and local video starts only for a video call launched with
        // do_local_video_start. The views stay null unless the subclass overrides them.
        videoEnabled = isVideoCall && doLocalVideoStart
        localVideoView = this@CallActivity.localVideoView
        remoteVideoView = this@CallActivity.remoteVideoView
    }

    private fun dial() {
        // Without a callee id the screen closes and no dial happens.
        val calleeId = calleeIdToDial ?: return finish()
        // This text fills the {#data} placeholder in the attempt, success and failure log
        // messages.
        val data = "callee: $calleeId, patient: $patientName, doctor: $doctorName"
        LogManager.saveLog(
            (if (isVideoCall) LogMessage.userIsTryingToMakeVideoCall else LogMessage.userIsTryingToMakeAudioCall)
                .replace("{#data}", data)
        )
        setState(STATE.STATE_OUTGOING)
        val params = DialParams(calleeId).apply {
            isVideoCall = this@CallActivity.isVideoCall
            callOptions = newCallOptions()
        }
        // dial returns the DirectCall at once and reports the outcome later in this callback. The
        // listener is attached to the returned object right after the call, not inside the
        // callback.
        directCall = SendBirdCall.dial(params) { call, e ->
            if (e != null) {
                onDialFailed(data, e)
                return@dial
            }
            LogManager.saveLog(
                (if (isVideoCall) LogMessage.userHasMadeTheVideoCallSuccessfully else LogMessage.userHasMadeTheAudioCallSuccessfully)
                    .replace("{#data}", data)
            )
            // The service starts only once the call id is known, since ServiceData carries it.
            callId = call?.callId
            CallService.startService(this, serviceData(STATE.STATE_OUTGOING))
        }
        directCall?.setListener(callListener)
    }

    private fun onDialFailed(data: String, e: SendBirdException) {
        // On failure the error is logged, then shown as a toast (generic text when the message is
        // null), and the screen closes without starting the service.
        LogManager.saveLog(
            (if (isVideoCall) LogMessage.userFailedToMakeTheVideoCall else LogMessage.userFailedToMakeTheAudioCall)
                .replace("{#data}", data) + e.message
        )
        AppCommonUtils.logEvent("Call: dial failed", mapOf("callee" to calleeIdToDial), e)
        AppCommonUtils.showToast(e.message ?: getString(R.string.error_something_went_wrong))
        finish()
    }

    /**
     * Follows the call of call_id, accepting it first when asked. A call that is gone closes the
     * screen.
     */
    private fun attachCall(accept: Boolean) {
        // A missing call_id, an unknown call and an ended call all stop the service and close the
        // screen.
        val call = callId?.let { SendBirdCall.getCall(it) }
        if (call == null || call.isEnded) {
            CallService.stopService(this)
            finish()
            return
        }
        directCall = call
        call.setListener(callListener)
        // In the fallback case the state is kept from the intent, defaulting to ACCEPTING. Without
        // doAccept or doDial, that shows the ringing buttons.
        when {
            accept -> {
                setState(STATE.STATE_ACCEPTING)
                call.accept(AcceptParams().apply { callOptions = newCallOptions() })
                CallService.startService(this, serviceData(STATE.STATE_ACCEPTING))
            }
            // This case covers a screen reopened on a live call, where the intent says CONNECTED
            // or the call already has a start time. The video views are re-bound to this screen,
            // and setState restarts the timer.
            state == STATE.STATE_CONNECTED || call.startedAt > 0 -> {
                call.setLocalVideoView(localVideoView)
                call.setRemoteVideoView(remoteVideoView)
                setState(STATE.STATE_CONNECTED)
            }
            else -> setState(state ?: STATE.STATE_ACCEPTING)
        }
    }

    /**
     * This packs the launch fields and the given phase into the data handed to CallService.
     */
    private fun serviceData(callState: STATE) = ServiceData(
        callState = callState,
        callId = callId,
        isVideoCall = isVideoCall,
        calleeIdToDial = calleeIdToDial,
        doLocalVideoStart = doLocalVideoStart,
        patientName = patientName,
        doctorName = doctorName
    )

    /**
     * Declining a ringing call and hanging up are both end(). Without a call the screen closes.
     */
    private fun endCall() {
        // The followed call is used if there is one; otherwise call_id is looked up, so a do_end
        // decline works before any call was attached.
        val call = directCall ?: callId?.let { SendBirdCall.getCall(it) }
        if (call == null || call.isEnded) {
            CallService.stopService(this)
            finish()
            return
        }
        directCall = call
        // The listener is set here so that onEnded still arrives after end() on the do_end path,
        // where nothing else attached it.
        call.setListener(callListener)
        // ENDING is shown before end() so the screen changes at once, and onEnded later moves it
        // to ENDED.
        setState(STATE.STATE_ENDING)
        call.end()
    }

    protected open fun setState(newState: STATE) {
        state = newState
        val call = directCall
        // Outgoing calls show the doctor name from the extras, and other calls show
        // getCallCallerName().
        textViewUserId.text = if (doDial) doctorName else getCallCallerName()
        UserUtils.setProfileImage(call?.remoteUser, imageViewProfile)
        linearLayoutInfo.visibility = View.VISIBLE
        // The ringing buttons appear only in ACCEPTING on a screen launched neither to accept nor
        // to dial. For example, a launch with no flags shows accept and decline, while
        // do_accept=true hides them.
        relativeLayoutRingingButtons.visibility =
            if (newState == STATE.STATE_ACCEPTING && !doAccept && !doDial) View.VISIBLE else View.GONE
        // This reads the ringing visibility set just above, so the two assignments must stay in
        // this order. The connecting buttons are also hidden once ENDED.
        linearLayoutConnectingButtons.visibility =
            if (newState == STATE.STATE_ENDED || relativeLayoutRingingButtons.visibility == View.VISIBLE) View.GONE
            else View.VISIBLE
        viewConnectingVideoViewFullscreenFg.visibility =
            if (newState == STATE.STATE_CONNECTED) View.GONE else View.VISIBLE
        updateRemoteMute()
        // The timer is removed on every change and posted only for CONNECTED, so a single ticker
        // runs at a time.
        handler.removeCallbacks(durationTicker)
        when (newState) {
            STATE.STATE_OUTGOING -> textViewStatus.text =
                getString(if (isVideoCall) R.string.calls_video_calling else R.string.calls_calling)
            STATE.STATE_ACCEPTING -> textViewStatus.text = getString(R.string.calls_connecting_call)
            STATE.STATE_CONNECTED -> handler.post(durationTicker)
            STATE.STATE_ENDING -> textViewStatus.text =
                getString(if (isVideoCall) R.string.calls_ending_video_call else R.string.calls_ending_voice_call)
            // A null or unlisted end result falls through to the unknown text.
            STATE.STATE_ENDED -> textViewStatus.text = getString(endResultText(call?.endResult))
        }
    }

    private fun endResultText(endResult: DirectCallEndResult?): Int = when (endResult) {
        DirectCallEndResult.COMPLETED -> R.string.calls_end_result_completed
        DirectCallEndResult.CANCELED -> R.string.calls_end_result_canceled
        DirectCallEndResult.DECLINED -> R.string.calls_end_result_declined
        DirectCallEndResult.NO_ANSWER -> R.string.calls_end_result_no_answer
        DirectCallEndResult.TIMED_OUT -> R.string.calls_end_result_timed_out
        DirectCallEndResult.CONNECTION_LOST -> R.string.calls_end_result_connection_lost
        DirectCallEndResult.DIAL_FAILED -> R.string.calls_end_result_dial_failed
        DirectCallEndResult.ACCEPT_FAILED -> R.string.calls_end_result_accept_failed
        else -> R.string.calls_end_result_unknown
    }

    private fun updateRemoteMute() {
        val call = directCall
        // The remote-mute bar shows only on a live call whose other side has its audio off.
        val isRemoteMuted = call != null && !call.isEnded && !call.isRemoteAudioEnabled
        textViewRemoteMute.text = getString(R.string.calls_muted_this_call)
        linearLayoutRemoteMute.visibility = if (isRemoteMuted) View.VISIBLE else View.GONE
    }

    /** The audio route changed; the screens mark the selected route's button. */
    protected open fun onAudioRouteChanged(currentAudioDevice: AudioDevice?) {
        imageViewBluetooth.isSelected = currentAudioDevice == AudioDevice.BLUETOOTH
    }

    /** The local or remote video went on or off. */
    protected open fun onVideoSettingsChanged(call: DirectCall) {}

    private val callListener = object : DirectCallListener() {
        override fun onEstablished(call: DirectCall) {
            // Established comes before media connects, so the connecting text stays.
            setState(STATE.STATE_ACCEPTING)
        }

        override fun onConnected(call: DirectCall) {
            AppCommonUtils.logEvent("Call: connected", mapOf("callId" to call.callId))
            setState(STATE.STATE_CONNECTED)
            // The service is started again with CONNECTED so it follows the new phase.
            CallService.startService(this@CallActivity, serviceData(STATE.STATE_CONNECTED))
        }

        override fun onReconnecting(call: DirectCall) {
            // During a reconnect the timer pauses and the text reads connecting, while state stays
            // CONNECTED. onReconnected then redraws through setState.
            handler.removeCallbacks(durationTicker)
            textViewStatus.text = getString(R.string.calls_connecting_call)
        }

        override fun onReconnected(call: DirectCall) {
            setState(STATE.STATE_CONNECTED)
        }

        override fun onEnded(call: DirectCall) {
            AppCommonUtils.logEvent("Call: ended", mapOf("callId" to call.callId, "endResult" to call.endResult.name))
            setState(STATE.STATE_ENDED)
            CallService.stopService(this@CallActivity)
            // The ENDED result stays visible for FINISH_DELAY before the screen closes.
            handler.postDelayed({ finish() }, FINISH_DELAY)
        }

        override fun onRemoteAudioSettingsChanged(call: DirectCall) {
            updateRemoteMute()
        }

        override fun onRemoteVideoSettingsChanged(call: DirectCall) {
            onVideoSettingsChanged(call)
        }

        override fun onLocalVideoSettingsChanged(call: DirectCall) {
            onVideoSettingsChanged(call)
        }

        override fun onAudioDeviceChanged(
            call: DirectCall,
            currentAudioDevice: AudioDevice?,
            availableAudioDevices: MutableSet<AudioDevice>
        ) {
            onAudioRouteChanged(currentAudioDevice)
        }
    }

    override fun onDestroy() {
        // This drops the timer and any pending finish so they do not run against a destroyed
        // screen.
        handler.removeCallbacksAndMessages(null)
        // The call can outlive the screen; its end still takes the call's notification away.
        val appContext = applicationContext
        // Replacing the listener stops later events from touching this screen's views. The
        // application context is captured because the activity is being destroyed.
        directCall?.setListener(object : DirectCallListener() {
            override fun onEnded(call: DirectCall) {
                CallService.stopService(appContext)
            }
        })
        super.onDestroy()
    }

    private companion object {
        /**
         * This is how long, in milliseconds, the ended status stays on screen before finish.
         */
        const val FINISH_DELAY = 1500L
    }
}
