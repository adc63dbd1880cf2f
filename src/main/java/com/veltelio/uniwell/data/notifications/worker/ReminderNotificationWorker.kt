/*
 * Shows one local notification built from the work request's input data. doWork logs the data and
 * passes it to showNotification, which reads the push ID, title, body and optional deep link.
 * Tapping the notification opens the deep link in a new, cleared task, or sends a bare ACTION_VIEW
 * intent when no link is given. The notification then dismisses itself, and the worker always
 * reports success.
 */
package com.veltelio.uniwell.data.notifications.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.unimeal.android.R
import timber.log.Timber

class ReminderNotificationWorker(
    val context: Context,
    val workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        Timber.d("doWork: ${workerParameters.inputData}")
        showNotification(workerParameters.inputData)
        return Result.success()
    }

    private fun showNotification(data: Data) {
        Timber.d("showNotification(): $data")
        val pushId = data.getString("pushID")
        val message = data.getString("notification_body")
        val title = data.getString("notification_title")
        val uri = data.getString("notification_deeplink")
            ?.let { Uri.parse(it) }

        val intent = uri
            ?.let { Intent(Intent.ACTION_VIEW, uri) }
            ?: Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("pushID", pushId)
        Timber.d("showNotification(), uri: $uri")
        // The request code comes from the current milliseconds truncated to Int, so the
        // PendingIntent is not matched to an earlier one whose intent differs only in its pushID
        // extra.
        val pending = PendingIntent.getActivity(
            context, System.currentTimeMillis().toInt(),
            intent, PendingIntent.FLAG_IMMUTABLE
        )

        val notificationBuilder = NotificationCompat
            .Builder(context, "general_notifications")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pending)
            .setAutoCancel(true)
        val pushNotificationManager = NotificationManagerCompat.from(context)

        // The ID is the push ID's hash, so a repeat push ID replaces its earlier notification. All
        // notifications without a push ID share ID 0.
        pushNotificationManager.notify(pushId?.hashCode() ?: 0, notificationBuilder.build())
    }
}
