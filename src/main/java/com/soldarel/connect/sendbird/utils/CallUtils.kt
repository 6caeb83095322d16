/*
 * Starts a consultation call with a child's doctor from a dashboard activity once the user
 * confirms in a dialog. startCall reads the doctor and child from the ActivitiesDashboard content,
 * derives the SendBird id and display names, and stops with a toast when the doctor id is missing.
 * CallService.dial runs only from the dialog's positive button.
 */
package com.soldarel.connect.sendbird.utils

import android.app.Activity
import android.content.Context
import com.soldarel.connect.model.dashboardNotifications.ActivitiesDashboard
import com.soldarel.connect.sendbird.CallService
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils

object CallUtils {

    fun startCall(
        context: Context,
        activitiesDashboard: ActivitiesDashboard?,
        type: Int,
        source: String = "Unknown"
    ) {

        // The dialog needs an Activity, so any other Context returns silently without logging.
        val activity = context as? Activity ?: return
        val doctor = activitiesDashboard?.content?.doctor
        val id = activitiesDashboard?.content?.child?.id
        val sbDoctorId = UserUtils.getDoctorSendbirdId(doctor?.id)
        // The patient label falls back from the child's name to the child id, then to "Unknown
        // User".
        val patientName = activitiesDashboard?.content?.child?.name ?: id ?: "Unknown User"
        val doctorName = AppAndroidUtils.getDoctorNameWithDr(doctor?.name, doctor?.specialization)

        // This check runs before the dialog, so a sbDoctorId derived from a null or empty id never
        // reaches dial.
        if (doctor?.id.isNullOrEmpty()) {
            AppCommonUtils.logEvent(
                "startCall(): VOICE call",
                mapOf("Message" to "Doctor details not found. Please try again later.")
            )
            AppCommonUtils.showToast("Doctor details not found. Please try again later.")
            return
        }

        AppAndroidUtils.openAlertDialog(
            activity,
            "Consultation Call",
            "Are you sure want to start call?",
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    AppCommonUtils.logEvent(
                        "startCall(): User confirmed call", mapOf(
                            "source" to source,
                            "doctorSendBirdId" to sbDoctorId,
                            "callerName" to doctorName,
                            "currentPatientId" to id,
                            "isVideoCall" to (type != 1),
                            "environment" to "https://api.telehealth.example"
                        )
                    )
                    // type 1 means voice and any other value means video; for example, type 2 logs
                    // "VIDEO" and passes true to dial as the video flag.
                    val callType = if (type != 1) "VIDEO" else "VOICE"
                    AppCommonUtils.logEvent("startCall(): $callType call [$source]")
                    CallService.dial(
                        context,
                        sbDoctorId,
                        type != 1,
                        patientName,
                        doctorName
                    )
                }
            }
        )
    }

}
