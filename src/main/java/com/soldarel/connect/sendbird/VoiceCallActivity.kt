/*
 * Fills CallActivity's view slots from the voice layout, which has no video views, and adds a
 * speakerphone button. A tap asks the base class to switch the audio route through
 * selectAudioDevice. The button's look is set only in onAudioRouteChanged, from the route actually
 * reported.
 */
package com.soldarel.connect.sendbird

import android.view.View
import com.sendbird.calls.AudioDevice
import com.soldarel.connect.databinding.ActivityVoiceCallBinding

/**
 * The voice call screen, with a speakerphone toggle.
 */
class VoiceCallActivity : CallActivity() {

    /**
     * Assigned in inflateBinding; the view properties read it and throw if used before that.
     */
    private lateinit var binding: ActivityVoiceCallBinding

    override fun inflateBinding(): View {
        binding = ActivityVoiceCallBinding.inflate(layoutInflater)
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

    override fun initButtons() {
        super.initButtons()
        binding.imageViewSpeakerphone.setOnClickListener {
            val call = directCall ?: return@setOnClickListener
            // Only the speakerphone switches to the earpiece; any other current device, or none,
            // switches to the speakerphone.
            selectAudioDevice(
                if (call.currentAudioDevice == AudioDevice.SPEAKERPHONE) AudioDevice.EARPIECE else AudioDevice.SPEAKERPHONE
            )
        }
    }

    override fun onAudioRouteChanged(currentAudioDevice: AudioDevice?) {
        super.onAudioRouteChanged(currentAudioDevice)
        // Follows the reported route rather than the tap, so a switch that does not happen leaves
        // the button unchanged.
        binding.imageViewSpeakerphone.isSelected = currentAudioDevice == AudioDevice.SPEAKERPHONE
    }
}
