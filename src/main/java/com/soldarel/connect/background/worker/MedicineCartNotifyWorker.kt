/*
 * Background check that posts one reminder when the medicine cart still holds items some time
 * after it was last changed. doWork gathers the cart, its update timestamp and a sent flag from
 * SharedPreferenceManager, and it calls showNotification only when all its conditions hold. It
 * then records the flag as true, which blocks further reminders from this worker while the flag
 * stays true. Every outcome is success, so no retry is ever requested.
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
import com.soldarel.connect.model.medicine.OrderMedicine
import com.soldarel.connect.util.SharedPreferenceManager

import java.util.Calendar
import java.util.concurrent.TimeUnit

class MedicineCartNotifyWorker(
    private val mContext: Context,
    workerParams: WorkerParameters,
) : Worker(mContext, workerParams) {

    companion object {
        const val CHANNEL_ID = "medicine_cart_notification_channel"
        const val NOTIFICATION_ID = 1301
    }

    override fun doWork(): Result {
        val now = Calendar.getInstance()
        val hour = now[Calendar.HOUR_OF_DAY]
        // The range is inclusive, so the worker is active from 9:00 through 20:59 local time and
        // does nothing outside it.
        if (hour !in 9..20) return Result.success()

        val currentTimeMillis = System.currentTimeMillis()
        val cart: HashMap<String, ArrayList<OrderMedicine>> =
            SharedPreferenceManager.fetchPatientCartOrderMedicine(mContext)
        val lastUpdatedMedicineCart = SharedPreferenceManager.fetchCartMedicineTime(mContext)
        val isSentMedicineNotification = SharedPreferenceManager.fetchCartMedicineNotificationSent()

        // A stored time of zero or below means no cart change was ever saved, so the run ends
        // here.
        if (lastUpdatedMedicineCart <= 0) {
            return Result.success()
        }

        val millis = currentTimeMillis - lastUpdatedMedicineCart
        // The value is truncated to whole hours: 1 h 59 min counts as 1, and 2 h 0 min counts as
        // 2. A negative difference from a clock change never reaches 2.
        val hoursSinceCartUpdate = TimeUnit.MILLISECONDS.toHours(millis)

        // All three must hold: some list in the cart is non-empty, the flag is exactly false (null
        // counts as not false), and at least two whole hours have passed.
        if (cart.values.any { it.isNotEmpty() } && isSentMedicineNotification == false && hoursSinceCartUpdate >= 2) {
            showNotification()
            SharedPreferenceManager.saveCartMedicineNotificationSent(true)
        }
        return Result.success()
    }

    private fun showNotification() {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Before Android O no channel is needed; from O onward the channel must be registered
        // before the notification can appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(
                CHANNEL_ID, "Medicine Cart Reminder", importance
            )
            channel.description = "Reminder for items in order Medicine cart"
            notificationManager.createNotificationChannel(channel)
        }

        val dummyIntent = Intent()
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, dummyIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle("Don’t forget your medicines \uD83D\uDC8A")
            .setContentText("You left items in your medicine cart \uD83D\uDED2")
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    "You left items in your medicine cart \uD83D\uDED2"
                )
            ).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true)
            .setContentIntent(pendingIntent).build()

        // Reusing the same id updates any medicine reminder already shown rather than stacking
        // another one.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }
}
