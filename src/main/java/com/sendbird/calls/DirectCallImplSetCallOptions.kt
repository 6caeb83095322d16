/*
 * Callable that pushes the call's callOptions, read at invocation time rather than at
 * construction, into a peer connection client; a null client skips it.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.pc.PeerConnectionClient

internal class DirectCallImplSetCallOptions(
    private val peerConnectionClient: PeerConnectionClient?,
    private val impl: DirectCallImpl
) : () -> Unit {
    override fun invoke() {
        peerConnectionClient?.setCallOptions(impl.callOptions)
    }
}
