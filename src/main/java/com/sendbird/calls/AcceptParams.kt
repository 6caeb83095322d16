/*
 * Settings used when a call is accepted: optional call options and a hold flag.
 */
package com.sendbird.calls

class AcceptParams {
    var callOptions: CallOptions? = null
    var holdActiveCall: Boolean = false
}
