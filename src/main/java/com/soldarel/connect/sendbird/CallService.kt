/*
 * Runs the call's foreground notification and sends the user to the call screens, with one
 * ServiceData describing the call at each step. Incoming calls arrive through the SDK listener
 * that init registers. onIncomingCall saves the caller's name, watches for an early end and starts
 * the service. onStartCommand then reads the extras back into the service's own serviceData and
 * builds the notification. dial() and every notification action open the call screen through
 * getCallActivityIntent, so putExtras and readExtras must use the same keys. The caller name must
 * be saved before the service starts, because buildNotification reads it.
 */
package com.soldarel.connect.sendbird

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.sendbird.calls.DirectCall
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.handler.DirectCallListener
import com.sendbird.calls.handler.SendBirdCallListener
import com.soldarel.connect.R
import com.soldarel.connect.sendbird.utils.UserUtils
import com.soldarel.connect.sendbird.utils.getCallCallerName
import com.soldarel.connect.sendbird.utils.setCallCallerName
import com.soldarel.connect.util.AppCommonUtils

/**
 * Foreground service that keeps a call's notification while the call rings or goes on: an
 * incoming call rings through a full-screen notification (FullscreenNotificationActivity) with
 * Accept and Decline, an ongoing call shows End. The companion starts calls: dial() opens the call
 * screen that dials, and the SDK listener registered by init() rings incoming calls.
 */
class CallService : Service() {

    companion object {
        /**
         * Each start of the service posts under this one id, so a later start replaces the earlier
         * notification instead of adding a second one.
         */
        private const val NOTIFICATION_ID = 1001
        /**
         * Channel that buildNotification creates with high importance before each notification is
         * built.
         */
        private const val CHANNEL_ID = "sendbird_calls"
        private const val LISTENER_ID = "CallService"
        /**
         * Written as a Serializable by putExtras and read back with a safe cast, so a missing or
         * foreign value yields a null state.
         */
        private const val EXTRA_SERVICE_DATA_STATE = "call_state"

        /**
         * Initialises the calls SDK with the app's calls application id and listens for incoming
         * calls. Called once when the app starts.
         */
        @JvmStatic
        fun init(context: Context) {
            // The listener keeps the application context, so it holds no Activity even when init
            // is called from one.
            val appContext = context.applicationContext
            SendBirdCall.init(appContext, appContext.getString(R.string.calls_application_id))
            SendBirdCall.addListener(LISTENER_ID, object : SendBirdCallListener {
                override fun onRinging(call: DirectCall) {
                    onIncomingCall(appContext, call)
                }
            })
        }

        /**
         * Opens the voice or video call screen, which dials calleeId.
         */
        fun dial(
            context: Context,
            calleeId: String,
            isVideoCall: Boolean,
            patientName: String,
            doctorName: String?
        ) {
            // callId stays unset because no call exists yet at this point; local video starts only
            // for video calls.
            val serviceData = ServiceData(
                callState = STATE.STATE_OUTGOING,
                isVideoCall = isVideoCall,
                calleeIdToDial = calleeId,
                doDial = true,
                doLocalVideoStart = isVideoCall,
                patientName = patientName,
                doctorName = doctorName
            )
            AppCommonUtils.logEvent("CallService: dial", mapOf("calleeId" to calleeId, "isVideoCall" to isVideoCall))
            // Opens the call screen directly rather than the service, with doEnd false.
            context.startActivity(getCallActivityIntent(context, serviceData, false))
        }

        /**
         * The caller's name is kept for the ringing screen; the call's end before it is answered
         * takes the notification away.
         */
        private fun onIncomingCall(context: Context, call: DirectCall) {
            // Falls back from nickname to user id to an empty string before formatting.
            val callerName = UserUtils.formatCallerName(call.caller?.nickname ?: call.caller?.userId ?: "")
            // Saved before startService below, because buildNotification in the service reads the
            // name back with getCallCallerName.
            context.setCallCallerName(callerName)
            AppCommonUtils.logEvent(
                "CallService: incoming call",
                mapOf("callId" to call.callId, "isVideoCall" to call.isVideoCall, "caller" to call.caller?.userId)
            )
            call.setListener(object : DirectCallListener() {
                override fun onEnded(call: DirectCall) {
                    AppCommonUtils.logEvent("CallService: call ended before it was answered", mapOf("callId" to call.callId))
                    stopService(context)
                }
            })
            // STATE_ACCEPTING together with doAccept true is the exact pair that buildNotification
            // tests to show the ringing form.
            val serviceData = ServiceData(
                callState = STATE.STATE_ACCEPTING,
                callId = call.callId,
                isVideoCall = call.isVideoCall,
                doAccept = true,
                doLocalVideoStart = call.isVideoCall
            )
            // startForegroundService obliges the service to call startForeground soon, which
            // onStartCommand does on every start.
            startService(context, serviceData)
        }

        /**
         * Shows (or updates) the call's notification for serviceData.
         */
        fun startService(context: Context, serviceData: ServiceData) {
            val intent = Intent(context, CallService::class.java)
            putExtras(intent, serviceData, false)
            ContextCompat.startForegroundService(context, intent)
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, CallService::class.java))
        }

        /**
         * Picks VideoCallActivity or VoiceCallActivity by isVideoCall. NEW_TASK lets the screen
         * start from the service or from the application context. SINGLE_TOP with CLEAR_TOP hands
         * the intent to an open call screen instead of stacking a second one.
         */
        fun getCallActivityIntent(context: Context, serviceData: ServiceData, doEnd: Boolean): Intent {
            val activity = if (serviceData.isVideoCall) VideoCallActivity::class.java else VoiceCallActivity::class.java
            val intent = Intent(context, activity)
            putExtras(intent, serviceData, doEnd)
            intent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

        /**
         * The keys the call screens read.
         */
        private fun putExtras(intent: Intent, serviceData: ServiceData, doEnd: Boolean) {
            intent.putExtra(EXTRA_SERVICE_DATA_STATE, serviceData.callState)
            intent.putExtra("call_id", serviceData.callId)
            intent.putExtra("is_video_call", serviceData.isVideoCall)
            intent.putExtra("callee_id_to_dial", serviceData.calleeIdToDial)
            intent.putExtra("do_dial", serviceData.doDial)
            intent.putExtra("do_accept", serviceData.doAccept)
            intent.putExtra("do_local_video_start", serviceData.doLocalVideoStart)
            intent.putExtra("do_end", doEnd)
            intent.putExtra("patient_name", serviceData.patientName)
            intent.putExtra("doctor_name", serviceData.doctorName)
        }

        /**
         * Mirrors putExtras but leaves do_end out, so the service never sees it; absent booleans
         * read as false and absent strings as null.
         */
        private fun readExtras(intent: Intent): ServiceData = ServiceData(
            callState = intent.getSerializableExtra(EXTRA_SERVICE_DATA_STATE) as? STATE,
            callId = intent.getStringExtra("call_id"),
            isVideoCall = intent.getBooleanExtra("is_video_call", false),
            calleeIdToDial = intent.getStringExtra("callee_id_to_dial"),
            doDial = intent.getBooleanExtra("do_dial", false),
            doAccept = intent.getBooleanExtra("do_accept", false),
            doLocalVideoStart = intent.getBooleanExtra("do_local_video_start", false),
            patientName = intent.getStringExtra("patient_name"),
            doctorName = intent.getStringExtra("doctor_name")
        )
    }

    /**
     * Filled from each start intent; buildNotification reads only this instance.
     */
    private val serviceData = ServiceData()

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * A null intent leaves serviceData as the previous start left it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let { serviceData.set(readExtras(it)) }
        val notification = buildNotification()
        // From Android 10 (Q) the service declares its phone-call type; older versions take no
        // type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        // If the system kills the service, it is not recreated without a new start intent.
        return START_NOT_STICKY
    }

    /**
     * Ringing: full-screen intent plus Decline and Accept. Otherwise: the call screen plus End.
     */
    private fun buildNotification(): Notification {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from Android 8 (O); creating one again with the same id does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val isRinging = serviceData.callState == STATE.STATE_ACCEPTING && serviceData.doAccept
        // An outgoing call (doDial) is titled with the doctor name from dial; otherwise with the
        // name saved by onIncomingCall.
        val name = if (serviceData.doDial) serviceData.doctorName else getCallCallerName()
        val content = getString(
            if (serviceData.isVideoCall) R.string.calls_notification_video_calling_content
            else R.string.calls_notification_voice_calling_content
        )
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(name)
            .setContentText(content)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
        // Decline and Accept target the same activity and differ only in the do_end extra.
        // PendingIntent matching ignores extras, so the distinct request codes 1 and 2 keep them
        // apart; otherwise FLAG_UPDATE_CURRENT would fold one into the other.
        if (isRinging) {
            val fullScreen = pendingActivity(
                0,
                FullscreenNotificationActivity.getFullScreenNotificationActivityIntent(this, serviceData)
            )
            builder.setFullScreenIntent(fullScreen, true)
                .setContentIntent(fullScreen)
                .addAction(0, getString(R.string.calls_notification_decline),
                    pendingActivity(1, getCallActivityIntent(this, serviceData, true)))
                .addAction(0, getString(R.string.calls_notification_accept),
                    pendingActivity(2, getCallActivityIntent(this, serviceData, false)))
        } else {
            // doDial and doAccept are cleared so that opening the screen from a live call neither
            // dials nor accepts again.
            val openData = serviceData.copy(doDial = false, doAccept = false)
            builder.setContentIntent(pendingActivity(0, getCallActivityIntent(this, openData, false)))
                .addAction(0, getString(R.string.calls_notification_end),
                    pendingActivity(1, getCallActivityIntent(this, openData, true)))
        }
        return builder.build()
    }

    /**
     * FLAG_UPDATE_CURRENT replaces the extras of a matching earlier intent with this build's;
     * FLAG_IMMUTABLE marks the intent as unchangeable by whoever fires it, which newer Android
     * versions require to be stated.
     */
    private fun pendingActivity(requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
}
