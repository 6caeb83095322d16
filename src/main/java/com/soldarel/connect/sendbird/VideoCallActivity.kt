/*
 * Fills CallActivity's view slots from the video layout and adds the camera switch and the video
 * toggle. The overridden view properties read the binding, so they can only be used after
 * inflateBinding has run. Both buttons act on directCall and do nothing without one. setState
 * refreshes the video views after each state change through onVideoSettingsChanged.
 */
package com.soldarel.connect.sendbird

import android.view.View
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.DirectCall
import com.sendbird.calls.SendBirdVideoView
import com.soldarel.connect.databinding.ActivityVideoCallBinding
import com.soldarel.connect.util.AppCommonUtils

/**
 * The video call screen: the peer full screen, the user's camera small, plus camera switch and
 * video on/off.
 */
class VideoCallActivity : CallActivity() {

    /**
     * Assigned in inflateBinding; reading any view property before that throws.
     */
    private lateinit var binding: ActivityVideoCallBinding

    override fun inflateBinding(): View {
        binding = ActivityVideoCallBinding.inflate(layoutInflater)
        return binding.root
    }

    override val textViewStatus get() = binding.textViewStatus
    override val textViewUserId get() = binding.textViewUserId
    override val textViewRemoteMute get() = binding.textViewRemoteMute
    override val imageViewProfile get() = binding.imageViewProfile
    override val imageViewAudioOff get() = binding.imageViewAudioOff
    override val imageViewBluetooth get() = binding.imageViewBluetooth
    override val imageViewDecline get() = binding.imageViewDecline
    override val imageViewEnd get() = binding.imageViewEnd
    override val linearLayoutInfo get() = binding.linearLayoutInfo
    override val linearLayoutConnectingButtons get() = binding.linearLayoutConnectingButtons
    override val linearLayoutRemoteMute get() = binding.linearLayoutRemoteMute
    override val relativeLayoutRingingButtons get() = binding.relativeLayoutRingingButtons
    override val viewConnectingVideoViewFullscreenFg get() = binding.viewConnectingVideoViewFullscreenFg
    override val localVideoView: SendBirdVideoView get() = binding.videoViewSmall
    override val remoteVideoView: SendBirdVideoView get() = binding.videoViewFullscreen

    override fun initButtons() {
        super.initButtons()
        binding.imageViewCameraSwitch.setOnClickListener {
            // A failed switch is only logged; the screen does not change.
            directCall?.switchCamera { e ->
                if (e != null) AppCommonUtils.logEvent("Call: camera not switched", emptyMap(), e)
            }
        }
        binding.imageViewVideoOff.setOnClickListener {
            // Without a call the tap is ignored.
            val call = directCall ?: return@setOnClickListener
            if (call.isLocalVideoEnabled) call.stopVideo() else call.startVideo()
        }
    }

    /**
     * Video calls name the speakerphone as their default audio device.
     */
    override fun defaultAudioDevice(call: DirectCall): AudioDevice = AudioDevice.SPEAKERPHONE

    override fun setState(newState: STATE) {
        super.setState(newState)
        // Runs after the base update so that, once the call has ended, both video views are
        // hidden.
        directCall?.let { onVideoSettingsChanged(it) }
    }

    /**
     * The small view shows the user's camera while local video is on; the full-screen view the
     * peer's while remote video is on.
     */
    override fun onVideoSettingsChanged(call: DirectCall) {
        // Selected marks local video as off.
        binding.imageViewVideoOff.isSelected = !call.isLocalVideoEnabled
        // The small view collapses with GONE, while the full-screen view turns INVISIBLE and so
        // keeps its place in the layout.
        binding.relativeLayoutVideoViewSmall.visibility =
            if (call.isLocalVideoEnabled && !call.isEnded) View.VISIBLE else View.GONE
        binding.videoViewFullscreen.visibility =
            if (call.isRemoteVideoEnabled && !call.isEnded) View.VISIBLE else View.INVISIBLE
    }
}
