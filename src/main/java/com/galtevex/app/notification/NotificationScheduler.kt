/*
 * Queues one notification a day after each process start and, when that work runs, posts the first
 * notification whose canShow allows it. The process lifecycle calls onCreate, which enqueues a
 * unique one-time ShowNotificationWorker; WorkManager's worker factory hands that worker to
 * WorkerInjector, which sets its scheduler and manager before doWork calls showNextNotification.
 */
package com.galtevex.app.notification

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.inject.InjectorPlugin
import androidx.work.ListenableWorker
import com.techlastudio.bfbrowser.R
import notification.ClearDataNotification
import notification.PrivacyProtectionNotification
import notification.SchedulableNotification
import notification.UseOurAppNotification
import java.util.concurrent.TimeUnit

/**
 * Schedules the app's notifications through WorkManager: when the app's process starts, one
 * ShowNotificationWorker a day later, which shows the first of the notifications that can be shown
 * (each once, as the notification table records).
 */
class NotificationScheduler(
    private val workManager: WorkManager,
    private val clearDataNotification: ClearDataNotification,
    private val privacyProtectionNotification: PrivacyProtectionNotification,
    private val useOurAppNotification: UseOurAppNotification,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        scheduleNextNotification()
    }

    fun scheduleNextNotification() {
        val request = OneTimeWorkRequestBuilder<ShowNotificationWorker>()
            .setInitialDelay(1, TimeUnit.DAYS)
            .addTag(WORK_NAME)
            .build()
        // KEEP leaves a pending request untouched, so a restart a few hours after the first does
        // not push the day back; once the work has run, the next start enqueues a fresh one.
        workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request)
    }

    /** Shows the first notification that can be shown, records it and returns it; null if none. */
    @SuppressLint("MissingPermission")
    fun showNextNotification(context: Context, notificationManager: NotificationManagerCompat): SchedulableNotification? {
        // The list's order is the priority: if privacy protection can't be shown but clear data
        // can, clear data is posted and use-our-app waits for a later run.
        val next = listOf(privacyProtectionNotification, clearDataNotification, useOurAppNotification)
            .firstOrNull { it.canShow() } ?: return null
        // Creating a channel with an id that already exists is allowed, so it is made before every
        // post rather than once.
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.notificationChannelTips)).build()
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(next.title())
            .setContentText(next.text())
            .setAutoCancel(true)
            .build()
        // The notify id comes from the notification's own id, so posting the same one again
        // replaces it instead of stacking a second.
        notificationManager.notify(next.id.hashCode(), notification)
        next.markShown()
        return next
    }

    /** Shows the next notification; its scheduler is set by [WorkerInjector]. */
    class ShowNotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        lateinit var notificationScheduler: NotificationScheduler
        lateinit var notificationManager: NotificationManagerCompat

        override fun doWork(): Result {
            notificationScheduler.showNextNotification(applicationContext, notificationManager)
            // Success whether or not anything was shown, so a run with nothing to show is not
            // retried.
            return Result.success()
        }
    }

    /** The injector plugin of ShowNotificationWorker (the scheduler asked for when a worker comes). */
    class WorkerInjector(
        private val notificationScheduler: () -> NotificationScheduler,
        private val notificationManager: NotificationManagerCompat,
    ) : InjectorPlugin {
        override fun shouldInject(worker: ListenableWorker): Boolean {
            // Any other worker gets false and is left untouched.
            if (worker !is ShowNotificationWorker) return false
            worker.notificationScheduler = notificationScheduler()
            worker.notificationManager = notificationManager
            return true
        }
    }

    companion object {
        /**
         * Used both as the unique work name and as the request's tag.
         */
        const val WORK_NAME = "com.galtevex.app.notification.next"
        const val CHANNEL_ID = "com.galtevex.app.notification.tips"
    }
}
