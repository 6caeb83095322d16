/*
 * Callback that forwards an audio device change, the chosen device (possibly null) and the
 * available set, to the call's internal listener with the call itself.
 */
package com.sendbird.calls

internal class DirectCallImplStartAudioManager(private val impl: DirectCallImpl) :
    (AudioDevice?, Set<AudioDevice>) -> Unit {
    override fun invoke(
        device: AudioDevice?,
        availableAudioDevices: Set<AudioDevice>
    ) {
        impl.internalListener?.onCallAudioDeviceChanged(impl, device, availableAudioDevices)
    }
}
