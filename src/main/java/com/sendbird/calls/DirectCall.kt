/*
 * Exposes a one-to-one call to the app: read-only state about its users, timing, media, devices,
 * recording, hold and custom items, and the actions that change them. Actions that finish later
 * report through the optional handler passed with them, while events of the call itself reach the
 * listener set with setListener. SendBirdCallMain creates each call and starts it with a dial or a
 * received dial push; accept answers an incoming call, and hold is also what SendBirdCallMain uses
 * to put other active calls on hold.
 */
package com.sendbird.calls

import android.content.Intent
import com.sendbird.calls.handler.CaptureVideoViewHandler
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.ConnectionQualityListener
import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.handler.DirectCallListener
import com.sendbird.calls.handler.RecordingStartedHandler

/**
 * A one-to-one call, outgoing or incoming.
 */
interface DirectCall {
    val callId: String?
    val myRole: DirectCallUserRole?
    val caller: DirectCallUser?
    val callee: DirectCallUser?
    val localUser: DirectCallUser?
    val remoteUser: DirectCallUser?
    val endedBy: DirectCallUser?
    val duration: Long
    val startedAt: Long
    val isEnded: Boolean
    val isOngoing: Boolean
    val isOnHold: Boolean
    val ringingSource: RingingSource
    val customItems: Map<String, String>
    val localRecordingStatus: RecordingStatus
    val remoteRecordingStatus: RecordingStatus
    val isLocalScreenShareEnabled: Boolean
    val isLocalVideoEnabled: Boolean
    val isRemoteVideoEnabled: Boolean
    val isLocalAudioEnabled: Boolean
    val isRemoteAudioEnabled: Boolean
    val currentAudioDevice: AudioDevice?
    val availableAudioDevices: Set<AudioDevice>
    val currentVideoDevice: VideoDevice?
    val availableVideoDevices: List<VideoDevice>
    val isVideoCall: Boolean
    val callLog: DirectCallLog?
    val endResult: DirectCallEndResult

    fun setListener(listener: DirectCallListener?)
    fun setConnectionQualityListener(mode: ConnectionQualityMonitoringMode, listener: ConnectionQualityListener)
    fun removeConnectionQualityListener()
    fun accept(params: AcceptParams?)
    fun end()
    fun stopVideo()
    fun startVideo()
    fun resumeVideoCapturer()
    fun resumeAudioTrack()
    /**
     * Muting returns its result directly as a Boolean rather than through a handler.
     */
    fun muteMicrophone(): Boolean
    fun unmuteMicrophone(): Boolean
    fun selectAudioDevice(audioDevice: AudioDevice, handler: CompletionHandler?)
    fun fetchBluetoothDevices()
    fun selectVideoDevice(videoDevice: VideoDevice, handler: CompletionHandler?)
    fun switchCamera(handler: CompletionHandler?)
    fun startScreenShare(mediaProjectionPermissionResultData: Intent, handler: CompletionHandler?)
    fun stopScreenShare(handler: CompletionHandler?)
    fun startRecording(options: RecordingOptions, handler: RecordingStartedHandler?)
    /**
     * Takes the id that startRecording's handler delivered, and reports with a Boolean instead of
     * a handler.
     */
    fun stopRecording(recordingId: String): Boolean
    fun setLocalVideoView(videoView: SendBirdVideoView?)
    fun setRemoteVideoView(videoView: SendBirdVideoView?)
    fun updateCustomItems(customItems: Map<String, String>, handler: CustomItemsHandler?)
    /**
     * SendBirdCallMain passes null keys here when it deletes all of a call's items.
     */
    fun deleteCustomItems(customItemKeys: Set<String>?, handler: CustomItemsHandler?)
    fun deleteAllCustomItems(handler: CustomItemsHandler?)
    fun captureLocalVideoView(handler: CaptureVideoViewHandler?)
    fun captureRemoteVideoView(handler: CaptureVideoViewHandler?)
    fun hold(handler: CompletionHandler?)
    fun unhold(force: Boolean, handler: CompletionHandler?)
}
