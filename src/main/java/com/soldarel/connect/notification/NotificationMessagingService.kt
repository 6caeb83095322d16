/*
 * Receives Firebase Cloud Messaging pushes and either hands them to the SendBird Calls SDK or
 * turns them into system notifications; it also routes refreshed push tokens. onMessageReceived
 * first checks the saved login flag. It then lets SendBirdCall claim call payloads and sorts the
 * rest into prescription, invoice or handout by searching substrings of the data map's text form.
 * Each show method picks a random id, gets a tap action that opens MainActivity from the matching
 * pending-intent builder, makes sure the default channel exists on API 26 and above, and posts the
 * notification. onNewToken registers the token with SendBird when a call user exists and otherwise
 * stores it through setCallPushToken.
 */
package com.soldarel.connect.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.soldarel.connect.R
import com.soldarel.connect.activity.MainActivity
import com.soldarel.connect.model.notifications.InvoiceNotification
import com.soldarel.connect.model.notifications.PrescriptionNotification
import com.soldarel.connect.sendbird.utils.LogManager
import com.soldarel.connect.sendbird.utils.LogMessage
import com.soldarel.connect.sendbird.utils.registerPushToken
import com.soldarel.connect.sendbird.utils.setCallPushToken
import com.soldarel.connect.sendbird.utils.SendBirdNotification
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.NotificationHelper
import com.soldarel.connect.util.SharedPreferenceManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.sendbird.calls.SendBirdCall
import java.io.Serializable
import java.util.Random

class NotificationMessagingService : FirebaseMessagingService() {
    
    /**
     * The checks run in a fixed order and every matching branch returns, so one message produces
     * at most one notification. The login check comes first, so a logged-out device neither passes
     * data to SendBird nor shows anything.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val isLoggedIn = SharedPreferenceManager.getUserLoginFlag(this)
        if (!isLoggedIn) {
            AppCommonUtils.logEvent("FCM Ignored: User not logged in")
            LogManager.saveLog(LogMessage.userHasReceivedNotificationButNotLoggedIn)
            return
        }

        // This is the map's toString, shaped like "{count=records, message=...}". The contains
        // checks below therefore search for "key=value" pairs and message wording in that
        // flattened text rather than reading single keys.
        val rawData = remoteMessage.data.toString()
        AppCommonUtils.logEvent("FCM Received", mapOf("data" to rawData))
        if (rawData.isEmpty()) {
            return
        }

        // A true result means the SendBird Calls SDK recognised and processed the payload itself.
        // This branch only parses the sendbird_call JSON to log the command type.
        val isFromSendBirdCall = SendBirdCall.handleFirebaseMessageData(remoteMessage.data)
        if (isFromSendBirdCall) {
            val sendBirdNotification = Gson().fromJson(remoteMessage.data["sendbird_call"], SendBirdNotification::class.java)
            val type = sendBirdNotification?.command?.type
            AppCommonUtils.logEvent("Sendbird Call FCM handled", mapOf("type" to type))
            // A "cancel" command clears every notification this app has posted, not only the one
            // for the call.
            if (type == "cancel") {
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                AppCommonUtils.logEvent("Sendbird Call Cancelled via FCM")
            }
            return
        }

        // Both substrings must be present. For example, a payload with count=records whose message
        // lacks "prescription given" matches no branch and falls through to the unknown-payload
        // log.
        if (rawData.contains("count=records") && rawData.contains("prescription given")) {
            val data = PrescriptionNotification().apply {
                file = remoteMessage.data["file"].orEmpty()
                count = remoteMessage.data["count"].orEmpty()
                image = remoteMessage.data["image"].orEmpty()
                // A missing key gives 0, but a present non-numeric value makes toLong throw
                // NumberFormatException. The same applies to the other Long fields parsed here and
                // in the invoice branch.
                notId = remoteMessage.data["notId"]?.toLong() ?: 0L
                // The title is fixed here instead of being read from the payload, so every
                // prescription notification shows the same heading.
                title = "View Prescription"
                appointment_id = remoteMessage.data["appointment_id"]?.toLong() ?: 0L
                message = remoteMessage.data["message"].orEmpty()
                child_id = remoteMessage.data["child_id"]?.toLong() ?: 0L
            }
            AppCommonUtils.logEvent("Prescription FCM received", mapOf("appointmentId" to data.appointment_id.toString()))
            showPrescriptionNotification(data)
            return
        }

        // Invoices are recognised by count=appointments together with the "Bill of Rs" wording in
        // the message.
        if (rawData.contains("count=appointments") && rawData.contains("Bill of Rs")) {
            val data = InvoiceNotification().apply {
                count = remoteMessage.data["count"].orEmpty()
                image = remoteMessage.data["image"].orEmpty()
                notId = remoteMessage.data["notId"]?.toLong() ?: 0L
                title = "View Invoice"
                doctor_name = remoteMessage.data["doctor_name"].orEmpty()
                doctor_id = remoteMessage.data["doctor_id"]?.toLong() ?: 0L
                message = remoteMessage.data["message"].orEmpty()
                child_id = remoteMessage.data["child_id"]?.toLong() ?: 0L
                clinic_name = remoteMessage.data["clinic_name"].orEmpty()
                appointment_time = remoteMessage.data["appointment_time"].orEmpty()
            }
            // Of the invoice fields, only doctor_id is logged, and only child_id later reaches the
            // tap intent.
            AppCommonUtils.logEvent("Invoice FCM received", mapOf("doctorId" to data.doctor_id.toString()))
            showInvoiceNotification(data)
            return
        }

        // Handouts build no model object; only the message text is read and shown.
        if (rawData.contains("count=handouts") && rawData.contains("read this article")) {
            val message = remoteMessage.data["message"].orEmpty()
            AppCommonUtils.logEvent("Handout FCM received", mapOf("message" to message))
            showHandoutNotification(message)
            return
        }

        // A payload that matches no branch is logged and nothing is posted.
        AppCommonUtils.logEvent("Unknown FCM payload", mapOf("rawData" to rawData))
    }

    /**
     * The parameter is nullable, but both callers in this class pass a freshly built object.
     */
    private fun showPrescriptionNotification(data: PrescriptionNotification?) {
        // A new random id lets each prescription stack as its own notification. The same id also
        // serves as the request code, so FLAG_UPDATE_CURRENT does not overwrite another
        // notification's child_id extra.
        val notId = Random().nextInt()
        val pendingIntent = getPrescriptionPendingIntent(notId, data)

        val channelId = getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.notification_icon).setContentTitle(data?.title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data?.message))
            .setContentText(data?.message).setContentIntent(pendingIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26. Calling createNotificationChannel again
        // for an existing id keeps that channel, so repeating it on every post is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(notId, notificationBuilder.build())
    }

    private fun showInvoiceNotification(data: InvoiceNotification?) {
        val notId = Random().nextInt()
        val pendingIntent = getInvoicePendingIntent(notId, data)

        val channelId = getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.notification_icon).setContentTitle(data?.title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data?.message))
            .setContentText(data?.message).setContentIntent(pendingIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(notId, notificationBuilder.build())
    }

    /**
     * The title comes from a string resource rather than the payload, and no extras are attached
     * to the tap intent.
     */
    private fun showHandoutNotification(message: String) {
        val notId = Random().nextInt()
        val pendingIntent = getHandoutPendingIntent(notId)

        val channelId = getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.notification_icon).setContentTitle(getString(R.string.hint_handouts))
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentText(message).setContentIntent(pendingIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(notId, notificationBuilder.build())
    }

    private fun getPrescriptionPendingIntent(
        notId: Int,
        data: PrescriptionNotification?
    ): PendingIntent? {
        // Below API 24 the notification id is the request code when data is present, so each
        // prescription notification keeps its own PendingIntent and child_id. Without data the
        // request code is 1.
        return if (NotificationHelper.isBelowApi24()) {
            if (data != null) {
                val prescriptionIntent = Intent(this, MainActivity::class.java)
                prescriptionIntent.putExtra("uid", data.child_id)
                val stackBuilder = TaskStackBuilder.create(this)
                stackBuilder.addNextIntentWithParentStack(prescriptionIntent)
                stackBuilder.getPendingIntent(
                    notId,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                val dashboardIntent = Intent(this, MainActivity::class.java)
                PendingIntent.getActivity(
                    this,
                    1,
                    dashboardIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        } else {
            // On API 24 and above the request code is again notId. The cast to Serializable
            // selects that putExtra overload, so a null data leaves a null "uid" extra instead of
            // omitting it.
            val prescriptionIntent = Intent(this, MainActivity::class.java)
            prescriptionIntent.putExtra("uid", data?.child_id as Serializable?)
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addNextIntentWithParentStack(prescriptionIntent)
            stackBuilder.getPendingIntent(
                notId,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    /**
     * Mirrors getPrescriptionPendingIntent: child_id travels as the "uid" extra, notId is the
     * request code, and request code 1 is the fallback when data is null below API 24.
     */
    private fun getInvoicePendingIntent(
        notId: Int,
        data: InvoiceNotification?
    ): PendingIntent? {
        return if (NotificationHelper.isBelowApi24()) {
            if (data != null) {
                val invoiceIntent = Intent(this, MainActivity::class.java)
                invoiceIntent.putExtra("uid", data.child_id)
                val stackBuilder = TaskStackBuilder.create(this)
                stackBuilder.addNextIntentWithParentStack(invoiceIntent)
                stackBuilder.getPendingIntent(
                    notId,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                val dashboardIntent = Intent(this, MainActivity::class.java)
                PendingIntent.getActivity(
                    this,
                    1,
                    dashboardIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        } else {
            val invoiceIntent = Intent(this, MainActivity::class.java)
            // As in the prescription builder, the nullable cast lets a missing InvoiceNotification
            // still produce a PendingIntent.
            invoiceIntent.putExtra("uid", data?.child_id as Serializable?)
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addNextIntentWithParentStack(invoiceIntent)
            stackBuilder.getPendingIntent(
                notId,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    /**
     * Below API 24 every handout shares request code 1, so each new handout updates one shared
     * PendingIntent. This has no visible effect because the intent carries no extras.
     */
    private fun getHandoutPendingIntent(notId: Int): PendingIntent? {
        return if (NotificationHelper.isBelowApi24()) {
            val handoutIntent = Intent(this, MainActivity::class.java)
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addNextIntentWithParentStack(handoutIntent)
            stackBuilder.getPendingIntent(
                1,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            val handoutIntent = Intent(this, MainActivity::class.java)
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addNextIntentWithParentStack(handoutIntent)
            // From API 24 each handout gets its own PendingIntent keyed by its notification id.
            stackBuilder.getPendingIntent(
                notId,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    /**
     * Firebase calls this when the device token changes. Where the token goes depends on whether
     * SendBirdCall has an authenticated user at that moment.
     */
    override fun onNewToken(token: String) {
        AppCommonUtils.logEvent("FCM onNewToken()")
        if (SendBirdCall.currentUser != null) {
            // The callback only logs the result; a failed registration is not retried here.
            registerPushToken(token) { e ->
                if (e != null) {
                    AppCommonUtils.logEvent(
                        "FCM Token Registration Failed",
                        mapOf("message" to e.message, "userId" to SendBirdCall.currentUser?.userId)
                    )
                } else {
                    AppCommonUtils.logEvent(
                        "FCM Token Registered Successfully",
                        mapOf("userId" to SendBirdCall.currentUser?.userId)
                    )
                }
            }
        } else {
            // Without a current call user, the token is passed to setCallPushToken on the
            // application context instead of being sent to the server.
            applicationContext.setCallPushToken(token)
            AppCommonUtils.logEvent("FCM Token saved locally \u2014 user not logged in yet")
        }
    }
}
