/*
 * Runs one peer connection. createOffer on the caller, or setRemoteDescription with an OFFER on
 * the callee, builds a local SDP on a single-thread executor. It reports that SDP through
 * peerConnectionClientEvent, followed by one ICE candidate per media line, and checkConnected
 * fires onIceConnected exactly once, when both descriptions first exist. The event listener is
 * read again for each event, so an owner can swap it or clear it (as a TURN change does) and later
 * events reach only the new one. Video flags (enabled, hold, screen share, closed) all pass
 * through the one startCapture gate. Audio routing keeps currentAudioDevice and
 * availableAudioDevices in step with the listener given to startAudioManager. close() stops the
 * work and queues onPeerConnectionClosed; release() then gives back the audio mode, the capturer,
 * the views, its own EglBase and the executor.
 */
package com.sendbird.calls.internal.pc

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.content.pm.PackageManager
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.CallOptions
import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.SendBirdVideoView
import com.sendbird.calls.VideoDevice
import com.sendbird.calls.handler.CaptureVideoViewHandler
import com.sendbird.calls.internal.directcall.StatsManager
import com.sendbird.calls.internal.model.TransportPolicy
import com.sendbird.calls.internal.util.Logger
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection.IceServer
import org.webrtc.SessionDescription
import org.webrtc.VideoCapturer
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executors

/**
 * One peer connection of a call or a room endpoint, with its devices. The WebRTC engine, camera,
 * microphone and renderers are stand-ins: offers, answers and candidates are made and exchanged
 * for real, audio routes go through the system AudioManager and cameras are listed from the
 * CameraManager, but no media is captured, sent or drawn. The connection counts as connected once
 * both its local and remote descriptions are set. Events are delivered on the client's own thread.
 */
internal class PeerConnectionClient(
    private val context: Context,
    private val isVideoCall: Boolean,
    private val isCaller: Boolean,
    @Volatile var status: PeerConnectionClientStatus,
    val peerConnectionId: String?,
    sharedEglBase: EglBase?
) {
    /**
     * Only an EglBase created here is released in release(); a shared one is left to whoever
     * passed it in.
     */
    private val ownsEglBase = sharedEglBase == null
    val eglBase: EglBase = sharedEglBase ?: EglBase.create()

    /**
     * This is volatile because the executor thread reads it for every event while other threads
     * set it or clear it, for example when a preparing connection replaces the active one.
     */
    @Volatile
    var peerConnectionClientEvent: PeerConnectionClientEvent? = null

    val peerConnection = MediaConnection()
    /**
     * The System.nanoTime of the last offer built here; it stays 0 on the answering side, so no
     * round trip is ever measured there.
     */
    private var offerSentAt = 0L
    /**
     * This is written on the executor and read by getStats on whatever thread asks for stats.
     */
    @Volatile
    private var roundTripMs: Double? = null

    /**
     * Once true it never goes back to false; most operations check it and do nothing, or fail,
     * after close().
     */
    @Volatile
    var isClosed = false
        private set

    /**
     * A single thread runs descriptions, candidates and events one after another in the order they
     * were submitted, so an answer can never overtake its offer.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * The creation time in milliseconds, reused in the o= line of every SDP this client builds,
     * offer and answer alike.
     */
    private val sessionId = System.currentTimeMillis()
    private var iceServers: List<IceServer> = emptyList()
    private var transportPolicy = TransportPolicy.ALL
    private var localDescription: SessionDescription? = null
    private var remoteDescription: SessionDescription? = null
    private val remoteCandidates = mutableListOf<IceCandidate>()
    /**
     * Set once in checkConnected and never reset, so onIceConnected fires at most once per client.
     */
    private var isConnected = false

    @Volatile
    private var audioEnabled = true

    /**
     * Voice calls start with video off, and setVideoEnabled ignores them, so this stays false for
     * the whole voice call.
     */
    @Volatile
    private var videoEnabled = isVideoCall
    private var isOnHold = false
    private var isScreenSharing = false
    private var videoCapturer: VideoCapturer? = null
    private var localVideoView: SendBirdVideoView? = null
    private var remoteVideoView: SendBirdVideoView? = null
    private var recorder: Recorder? = null

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var audioDeviceListener: ((AudioDevice?, Set<AudioDevice>) -> Unit)? = null
    var currentAudioDevice: AudioDevice? = null
        private set
    var availableAudioDevices: Set<AudioDevice> = emptySet()
        private set

    /**
     * The camera list is read once, on first use; it stays empty for voice calls or when the
     * CameraManager query throws.
     */
    val availableVideoDevices: List<VideoDevice> by lazy { listCameras() }
    /**
     * Until a switch sets it, this reports the first front camera, else the first camera, else
     * null.
     */
    var currentVideoDevice: VideoDevice? = null
        get() = field ?: availableVideoDevices.firstOrNull { it.isFrontFacing } ?: availableVideoDevices.firstOrNull()
        private set

    /**
     * The connection itself as the call reads it: whether local video is sent, and its statistics.
     */
    inner class MediaConnection {
        val isVideoEnabled: Boolean
            get() = videoEnabled

        /**
         * No media flows through the stand-in, so no packet is lost and none arrives late; the
         * round trip is the one of the offer and its answer (unknown on the answering side).
         */
        fun getStats(statsManager: StatsManager) {
            // On the offering side an answer that arrives 80 ms after the offer gives rtt 80.0 and
            // jitter 0.0. On the answering side both are null, so StatsManager computes no MOS.
            val rtt = roundTripMs
            // Stats are reported only between connecting and close().
            if (isConnected && !isClosed) statsManager.onStats(0.0, rtt, rtt?.let { 0.0 })
        }
    }

    /**
     * The list is copied. Only gatherCandidates reads it, so call this before createOffer or
     * setRemoteDescription for relay candidates to see the servers.
     */
    fun setConfiguration(iceServers: ArrayList<IceServer>, transportPolicy: TransportPolicy) {
        Logger.v("[PeerConnectionClient] setConfiguration(iceServers: $iceServers, transportPolicy: $transportPolicy)")
        this.iceServers = iceServers.toList()
        this.transportPolicy = transportPolicy
    }

    fun createOffer() {
        executor.execute {
            // A close() that happened first wins, and no offer goes out.
            if (isClosed) return@execute
            val offer = SessionDescription(SessionDescription.Type.OFFER, buildSdp())
            localDescription = offer
            offerSentAt = System.nanoTime()
            peerConnectionClientEvent?.onLocalDescription(true, offer)
            // The order matters: the offer goes out before its candidates. checkConnected does
            // nothing yet on this side, because the remote answer is still missing.
            gatherCandidates()
            checkConnected()
        }
    }

    /**
     * An offer is answered at once.
     */
    fun setRemoteDescription(sdp: SessionDescription) {
        executor.execute {
            if (isClosed) return@execute
            remoteDescription = sdp
            // offerSentAt is above 0 only when this side made an offer, so the round trip is
            // measured only by the offerer.
            if (sdp.type == SessionDescription.Type.ANSWER && offerSentAt > 0) {
                // Nanoseconds become milliseconds; for example 80_000_000 ns gives 80.0.
                roundTripMs = (System.nanoTime() - offerSentAt) / 1_000_000.0
            }
            // An incoming offer is answered at once, and the answer's candidates follow it.
            if (sdp.type == SessionDescription.Type.OFFER) {
                val answer = SessionDescription(SessionDescription.Type.ANSWER, buildSdp())
                localDescription = answer
                peerConnectionClientEvent?.onLocalDescription(false, answer)
                gatherCandidates()
            }
            // The offerer connects when its answer arrives here; the answerer connects right after
            // sending its own answer.
            checkConnected()
        }
    }

    fun addRemoteIceCandidate(candidate: IceCandidate) {
        // Running this on the executor keeps candidates in order with the descriptions; they are
        // only stored and counted in the log.
        executor.execute { remoteCandidates.add(candidate) }
    }

    fun removeRemoteIceCandidates(candidates: Array<IceCandidate?>) {
        executor.execute {
            // A stored candidate is removed when any non-null entry matches both its sdpMid and
            // its sdp; sdpMLineIndex is not compared.
            remoteCandidates.removeAll { known ->
                candidates.any { it != null && it.sdpMid == known.sdpMid && it.sdp == known.sdp }
            }
        }
    }

    private fun checkConnected() {
        if (!isConnected && localDescription != null && remoteDescription != null) {
            isConnected = true
            Logger.d("[PeerConnectionClient] connected (id: $peerConnectionId, remote candidates: ${remoteCandidates.size})")
            peerConnectionClientEvent?.onIceConnected()
        }
    }

    private fun buildSdp(): String {
        // The offerer advertises actpass and the answerer picks active, the usual DTLS setup
        // pairing.
        val setup = if (isCaller) "actpass" else "active"
        val sb = StringBuilder("v=0\r\no=- $sessionId 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n")
        // The audio section always has mid 0; gatherCandidates relies on these mids.
        sb.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\na=setup:$setup\r\n")
        sb.append("a=sendrecv\r\na=rtpmap:111 opus/48000/2\r\n")
        // Video calls add a second section with mid 1, which matches the second candidate in
        // gatherCandidates.
        if (isVideoCall) {
            sb.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\na=mid:1\r\na=setup:$setup\r\n")
            sb.append("a=sendrecv\r\na=rtpmap:96 VP8/90000\r\n")
        }
        return sb.toString()
    }

    /**
     * One candidate per media line: a host candidate, or with RELAY a relay candidate on the
     * first TURN server (none when there is no server).
     */
    private fun gatherCandidates() {
        val candidate = if (transportPolicy == TransportPolicy.RELAY) {
            // The host and port come from the first URL of the first server:
            // "turn:host:443?transport=udp" gives host "host" and port "443", and "turn:host"
            // gives port 3478. With no server, no candidate is sent at all.
            val address = iceServers.firstOrNull()?.urls?.firstOrNull()?.substringAfter(':')?.substringBefore('?') ?: return
            "candidate:2 1 udp 41885439 ${address.substringBefore(':')} ${address.substringAfter(':', "3478")} typ relay"
        } else {
            "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host"
        }
        // The list index becomes sdpMLineIndex, so mid "0" gets index 0 and mid "1" gets index 1.
        val mids = if (isVideoCall) listOf("0", "1") else listOf("0")
        mids.forEachIndexed { index, mid ->
            peerConnectionClientEvent?.onIceCandidate(IceCandidate(mid, index, candidate))
        }
    }

    /**
     * Returns false and changes nothing once closed.
     */
    fun setAudioEnabled(isEnabled: Boolean): Boolean {
        if (isClosed) return false
        audioEnabled = isEnabled
        return true
    }

    /**
     * silent: the change is not the user's (hold, options), so no settings event is sent.
     */
    fun setVideoEnabled(isEnabled: Boolean, silent: Boolean) {
        // Voice calls and closed clients ignore this.
        if (!isVideoCall || isClosed) return
        videoEnabled = isEnabled
        // startCapture still refuses while on hold or sharing the screen; only the flag changes
        // then.
        if (isEnabled) startCapture() else videoCapturer?.stopCapture()
        // The settings event goes through the executor, so it stays in order with the other
        // events.
        if (!silent) {
            executor.execute { peerConnectionClientEvent?.onLocalVideoSettingsChanged() }
        }
    }

    /**
     * Null options change nothing. Otherwise views are set first, then audio, then video,
     * silently.
     */
    fun setCallOptions(callOptions: CallOptions?) {
        callOptions ?: return
        setLocalVideoView(callOptions.localVideoView)
        setRemoteVideoView(callOptions.remoteVideoView)
        setAudioEnabled(callOptions.audioEnabled)
        setVideoEnabled(callOptions.videoEnabled, true)
    }

    /**
     * Every resume path passes this one gate: video on, not on hold, not sharing the screen, not
     * closed.
     */
    private fun startCapture() {
        if (videoEnabled && !isOnHold && !isScreenSharing && !isClosed) {
            videoCapturer?.startCapture(CAPTURE_WIDTH, CAPTURE_HEIGHT, CAPTURE_FPS)
        }
    }

    /**
     * The old capturer is stopped before the swap; the new one starts only if the gate allows.
     */
    fun setCustomVideoCapturer(capturer: VideoCapturer?) {
        videoCapturer?.stopCapture()
        videoCapturer = capturer
        startCapture()
    }

    fun resumeVideoCapturer() {
        startCapture()
    }

    /**
     * Takes the audio back for the call, e.g. after another app used it.
     */
    fun resumeAudioTrack() {
        // This acts only between startAudioManager and release(), while a device listener is set.
        if (!isClosed && audioDeviceListener != null) {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        }
    }

    /**
     * videoEnabled is kept, so unhold or a later startCapture can tell whether to resume.
     */
    fun hold() {
        isOnHold = true
        videoCapturer?.stopCapture()
    }

    /**
     * Hold ends before the states are applied, so startCapture inside setVideoEnabled can resume
     * the camera.
     */
    fun unhold(isAudioEnabled: Boolean, isVideoEnabled: Boolean) {
        isOnHold = false
        setAudioEnabled(isAudioEnabled)
        setVideoEnabled(isVideoEnabled, true)
    }

    fun setLocalVideoView(videoView: SendBirdVideoView?) {
        localVideoView = videoView
    }

    fun setRemoteVideoView(videoView: SendBirdVideoView?) {
        remoteVideoView = videoView
    }

    /**
     * Draws the view as it is on screen into a bitmap, on the UI thread.
     */
    fun captureVideoView(isLocal: Boolean, handler: CaptureVideoViewHandler?) {
        // Everything runs on the UI thread because the views are drawn there; the result is handed
        // to the handler's thread choice afterwards.
        SendBirdCall.runOnUIThread {
            val view = if (isLocal) localVideoView else remoteVideoView
            var frame: Bitmap? = null
            var error: SendBirdException? = null
            // A missing view or one not laid out yet (zero width or height) gets the first error
            // code and a null frame.
            if (view == null || view.width == 0 || view.height == 0) {
                error = SendBirdException.getSendBirdException(1800600)
            } else {
                try {
                    frame = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(frame))
                } catch (e: RuntimeException) {
                    frame = null
                    error = SendBirdException.getSendBirdException(1800602)
                }
            }
            SendBirdCall.runOnThreadOption { handler?.onResult(frame, error) }
        }
    }

    fun switchCamera(handler: (SendBirdException?) -> Unit) {
        val devices = availableVideoDevices
        // With fewer than two cameras, or after close(), the handler gets the error and the
        // current camera stays.
        if (isClosed || devices.size < 2) {
            handler(SendBirdException.getSendBirdException(1800401))
            return
        }
        // Cycles through the cameras: with 3 cameras and the current one at index 2, (2 + 1) % 3
        // selects index 0. A current camera not in the list gives -1, which selects index 0.
        val index = devices.indexOf(currentVideoDevice)
        currentVideoDevice = devices[(index + 1) % devices.size]
        handler(null)
    }

    fun switchCamera(videoDevice: VideoDevice, handler: (SendBirdException?) -> Unit) {
        // Only a device from availableVideoDevices is accepted.
        if (isClosed || videoDevice !in availableVideoDevices) {
            handler(SendBirdException.getSendBirdException(1800401))
            return
        }
        currentVideoDevice = videoDevice
        handler(null)
    }

    private fun listCameras(): List<VideoDevice> {
        // For voice calls the list is empty, so both switchCamera overloads always fail.
        if (!isVideoCall) return emptyList()
        return try {
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            cameraManager.cameraIdList.map { id ->
                val facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING)
                VideoDevice(id, facing == CameraCharacteristics.LENS_FACING_FRONT)
            }
        } catch (e: Exception) {
            // Any failure of the query, for example denied camera access, leaves the client with
            // no cameras.
            Logger.w("[PeerConnectionClient] no camera list: ${e.message}")
            emptyList()
        }
    }

    /**
     * The screen replaces the camera as the video source until stopScreenShare.
     */
    fun startScreenShare(mediaProjectionPermissionResultData: Intent, handler: (SendBirdException?) -> Unit) {
        // After close() the handler gets the error at once.
        if (isClosed) {
            handler(SendBirdException.getSendBirdException(1800610))
            return
        }
        // The camera stops, and the flag keeps startCapture from restarting it until
        // stopScreenShare.
        videoCapturer?.stopCapture()
        isScreenSharing = true
        handler(null)
    }

    fun stopScreenShare() {
        // Camera capture resumes only if the startCapture gate allows it.
        isScreenSharing = false
        startCapture()
    }

    /**
     * The recording file is created at once.
     */
    @Throws(SendBirdException::class)
    fun startRecording(
        callId: String,
        options: RecordingOptions,
        onRecorded: (String, RecordingOptions, String?, SendBirdException?) -> Unit
    ): Recorder? {
        // After close() no file is made and null is returned.
        if (isClosed) return null
        val directory = File(options.directoryPath)
        // A directory that does not exist and cannot be created fails with the error before any
        // file is touched.
        if (!directory.isDirectory && !directory.mkdirs()) {
            throw SendBirdException.getSendBirdException(1800611)
        }
        val recordingId = UUID.randomUUID().toString()
        // Without a file name, the file is named after the new recording id, for example
        // "<recordingId>.mp4".
        val file = File(directory, options.fileName ?: "$recordingId.mp4")
        try {
            // createNewFile returns false rather than throwing when the file already exists, so an
            // existing file is reused; only an IOException fails.
            file.createNewFile()
        } catch (e: IOException) {
            throw SendBirdException(e.message, 1800611)
        }
        // The recorder is kept so that stopRecording or close() can drop it.
        return Recorder(callId, recordingId, options, file, onRecorded).also { recorder = it }
    }

    /**
     * Detaches the media from the current recorder; the recorder itself is stopped by its owner.
     */
    fun stopRecording() {
        recorder = null
    }

    /**
     * Routes audio for the call: bluetooth, else a wired headset, else the speaker for video calls
     * and the earpiece for voice calls (the speaker when there is no earpiece).
     */
    fun startAudioManager(isVideoCall: Boolean, listener: (AudioDevice?, Set<AudioDevice>) -> Unit) {
        // The listener is stored first, and its presence is what selectAudioDevice,
        // startBluetoothManager, resumeAudioTrack and release() check.
        audioDeviceListener = listener
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        availableAudioDevices = detectAudioDevices()
        // For example, a video call with a wired headset and no bluetooth routes to WIRED_HEADSET,
        // and a voice call on a device without telephony routes to SPEAKERPHONE.
        val preferred = when {
            AudioDevice.BLUETOOTH in availableAudioDevices -> AudioDevice.BLUETOOTH
            AudioDevice.WIRED_HEADSET in availableAudioDevices -> AudioDevice.WIRED_HEADSET
            isVideoCall || AudioDevice.EARPIECE !in availableAudioDevices -> AudioDevice.SPEAKERPHONE
            else -> AudioDevice.EARPIECE
        }
        // applyAudioDevice also reports the chosen route and the device set to the listener.
        applyAudioDevice(preferred)
    }

    fun selectAudioDevice(audioDevice: AudioDevice): Boolean {
        // This fails before startAudioManager, or for a device not found by the last detection.
        if (audioDeviceListener == null || audioDevice !in availableAudioDevices) return false
        applyAudioDevice(audioDevice)
        return true
    }

    /**
     * Looks again for bluetooth (and wired) devices and reports the routes.
     */
    fun startBluetoothManager() {
        if (audioDeviceListener == null) return
        // The current route is left as it is; only the listener hears the new device set.
        availableAudioDevices = detectAudioDevices()
        audioDeviceListener?.invoke(currentAudioDevice, availableAudioDevices)
    }

    private fun detectAudioDevices(): Set<AudioDevice> {
        // The speaker is always listed; the earpiece is listed only when the system reports the
        // telephony feature.
        val devices = mutableSetOf(AudioDevice.SPEAKERPHONE)
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            devices.add(AudioDevice.EARPIECE)
        }
        audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).forEach {
            when (it.type) {
                // Headphones count as WIRED_HEADSET, and only SCO outputs count as BLUETOOTH.
                AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> devices.add(AudioDevice.WIRED_HEADSET)
                AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> devices.add(AudioDevice.BLUETOOTH)
            }
        }
        return devices
    }

    private fun applyAudioDevice(audioDevice: AudioDevice) {
        // The speaker is switched on only for SPEAKERPHONE and off for every other route.
        audioManager.isSpeakerphoneOn = audioDevice == AudioDevice.SPEAKERPHONE
        // SCO is started for bluetooth and stopped when leaving it, so it never stays on under
        // another route.
        if (audioDevice == AudioDevice.BLUETOOTH) {
            audioManager.startBluetoothSco()
            audioManager.isBluetoothScoOn = true
        } else if (audioManager.isBluetoothScoOn) {
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
        }
        currentAudioDevice = audioDevice
        audioDeviceListener?.invoke(audioDevice, availableAudioDevices)
    }

    /**
     * The close callback comes on the client's thread.
     */
    fun close() {
        // A second call does nothing, so onPeerConnectionClosed is queued once at most.
        if (isClosed) return
        Logger.v("[PeerConnectionClient] close(id: $peerConnectionId)")
        isClosed = true
        videoCapturer?.stopCapture()
        recorder = null
        // The listener is read when the task runs, so an owner that cleared it first, as the TURN
        // replacement does, gets no close callback.
        executor.execute { peerConnectionClientEvent?.onPeerConnectionClosed() }
    }

    /**
     * Gives the devices back; call after close().
     */
    fun release() {
        // The audio mode, speaker and SCO are restored only if startAudioManager ran.
        if (audioDeviceListener != null) {
            audioDeviceListener = null
            audioManager.isSpeakerphoneOn = false
            if (audioManager.isBluetoothScoOn) {
                audioManager.isBluetoothScoOn = false
                audioManager.stopBluetoothSco()
            }
            audioManager.mode = AudioManager.MODE_NORMAL
        }
        videoCapturer?.dispose()
        videoCapturer = null
        localVideoView = null
        remoteVideoView = null
        // A shared EglBase stays alive for the other clients using it.
        if (ownsEglBase) eglBase.release()
        // shutdown lets queued tasks finish; a later call that submits work, such as createOffer,
        // would be rejected by the executor.
        executor.shutdown()
    }

    /**
     * Same as release().
     */
    fun dispose() = release()

    /**
     * Every startCapture asks the capturer for 1280x720 at 30 fps.
     */
    private companion object {
        const val CAPTURE_WIDTH = 1280
        const val CAPTURE_HEIGHT = 720
        const val CAPTURE_FPS = 30
    }
}
