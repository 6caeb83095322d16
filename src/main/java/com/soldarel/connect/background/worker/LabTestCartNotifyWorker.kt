/*
 * Background check that posts one reminder when the lab test cart has been left with items in it.
 * doWork reads the saved cart, its last-update time and a sent flag from SharedPreferenceManager,
 * then calls showNotification to build and post the alert. After posting it saves the flag as
 * true, so later runs stay silent while the flag remains true. Every path returns success, so
 * WorkManager never retries a run.
 */
package com.soldarel.connect.background.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.soldarel.connect.R
import com.soldarel.connect.model.test.OrderTest
import com.soldarel.connect.util.SharedPreferenceManager

import java.util.Calendar
import java.util.concurrent.TimeUnit

class LabTestCartNotifyWorker(
    private val mContext: Context,
    workerParams: WorkerParameters,
) : Worker(mContext, workerParams) {

    companion object {
        const val CHANNEL_ID = "lab_test_cart_notification_channel"
        const val NOTIFICATION_ID = 1401
    }

    override fun doWork(): Result {
        val now = Calendar.getInstance()
        val hour = now[Calendar.HOUR_OF_DAY]
        // Only hours 9 through 20 pass, so a run at 20:59 may notify but one at 21:00 or 8:59
        // exits at once.
        if (hour !in 9..20) return Result.success()

        val currentTimeMillis = System.currentTimeMillis()
        val cart: HashMap<String, ArrayList<OrderTest>> =
            SharedPreferenceManager.fetchPatientCartOrderLabTest(mContext)
        val lastUpdatedLabTestCart = SharedPreferenceManager.fetchCartLabTestTime(mContext)
        val isSentLabTestNotification = SharedPreferenceManager.fetchCartLabTestNotificationSent()

        // A time of zero or less means no cart update was recorded, so there is nothing to measure
        // the delay against.
        if (lastUpdatedLabTestCart <= 0) {
            return Result.success()
        }

        val millis = currentTimeMillis - lastUpdatedLabTestCart
        // toHours truncates, so 119 minutes gives 1 and is skipped while 120 minutes gives 2 and
        // qualifies. A clock set back yields a negative value, which also fails the check.
        val hoursSinceCartUpdate = TimeUnit.MILLISECONDS.toHours(millis)

        // At least one non-empty item list is required, and comparing with false means a null or
        // true flag both skip.
        if (cart.values.any { it.isNotEmpty() } && isSentLabTestNotification == false && hoursSinceCartUpdate >= 2) {
            showNotification()
            SharedPreferenceManager.saveCartLabTestNotificationSent(true)
        }
        return Result.success()
    }

    private fun showNotification() {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O onward, and on those versions the
        // channel must exist before posting to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(
                CHANNEL_ID, "Lab Test Cart Reminder", importance
            )
            channel.description = "Reminder for items in Lab Test cart"
            notificationManager.createNotificationChannel(channel)
        }

        val dummyIntent = Intent()
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, dummyIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle("Don’t forget your lab tests \uD83D\uDD2C")
            .setContentText("Complete your booking today and stay on track with your health.")
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    "Complete your booking today and stay on track with your health."
                )
            ).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true)
            .setContentIntent(pendingIntent).build()

        // With a fixed id, a newer reminder replaces an older one still on screen instead of
        // adding a second.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }
}
