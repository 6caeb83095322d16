/*
 * Registers two hourly WorkManager jobs that check the saved carts and post reminder
 * notifications. scheduleAll is the single entry point. Each private helper builds its request and
 * enqueues it under a fixed unique name, so calling scheduleAll again keeps any job already queued
 * instead of stacking duplicates.
 */
package com.soldarel.connect.background.manager

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.soldarel.connect.background.worker.LabTestCartNotifyWorker
import com.soldarel.connect.background.worker.MedicineCartNotifyWorker

import java.util.concurrent.TimeUnit

object BackgroundTaskManager {
    fun scheduleAll(context: Context) {
        scheduleMedicineCartReminder(context)
        scheduleLabTestCartReminder(context)
    }

    private fun scheduleMedicineCartReminder(context: Context) {
        // Runs about once an hour, with the first run no sooner than 15 minutes after enqueueing,
        // and only while the battery is not low.
        val workRequest = PeriodicWorkRequest.Builder(
            MedicineCartNotifyWorker::class.java, 1, TimeUnit.HOURS
        ).setConstraints(
            Constraints.Builder().setRequiresBatteryNotLow(true).build()
        ).setInitialDelay(15, TimeUnit.MINUTES).build()

        // KEEP leaves an existing job with this name, and its schedule, untouched, so changes to
        // the request above take effect only once that job is gone.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "MedicineCartNotifyWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest,
        )
    }

    private fun scheduleLabTestCartReminder(context: Context) {
        val workRequest = PeriodicWorkRequest.Builder(
            LabTestCartNotifyWorker::class.java, 1, TimeUnit.HOURS
        ).setConstraints(
            Constraints.Builder().setRequiresBatteryNotLow(true).build()
        ).setInitialDelay(15, TimeUnit.MINUTES).build()

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "LabTestCartNotifyWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest,
        )
    }
}
