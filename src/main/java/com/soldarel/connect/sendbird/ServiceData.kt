/*
 * Holds the call details that getFullScreenNotificationActivityIntent copies into intent extras;
 * each field defaults to null or false. set copies all nine fields from another instance in place,
 * so a holder keeps its identity while its contents change, and then logs the new values.
 */
package com.soldarel.connect.sendbird

import com.soldarel.connect.util.AppCommonUtils

data class ServiceData(
    var callState: STATE? = null,
        var callId: String?=null,
        var isVideoCall:Boolean= false,
        var calleeIdToDial:String? = null,
        var doDial:Boolean = false,
        var doAccept:Boolean=false,
        var doLocalVideoStart:Boolean=false,
        var patientName: String? = null,
        var doctorName: String? = null
) {
    fun set(serviceData: ServiceData) {
        callState = serviceData.callState
        callId = serviceData.callId
        isVideoCall = serviceData.isVideoCall
        calleeIdToDial = serviceData.calleeIdToDial
        doDial = serviceData.doDial
        doAccept = serviceData.doAccept
        doLocalVideoStart = serviceData.doLocalVideoStart
        patientName = serviceData.patientName
        doctorName = serviceData.doctorName

        // Runs after all assignments, so the map holds the copied values; callState is logged by
        // name, or as null.
        AppCommonUtils.logEvent(
            "ServiceData updated",
            mapOf(
                "callId" to callId,
                "callState" to callState?.name,
                "isVideoCall" to isVideoCall,
                "doDial" to doDial,
                "doAccept" to doAccept,
                "doLocalVideoStart" to doLocalVideoStart,
                "patientName" to patientName,
                "doctorName" to doctorName
            )
        )
    }
}
