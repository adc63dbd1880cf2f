/*
 * A WorkManager worker whose synchronous doWork reports success at once without performing any
 * other work.
 */
package com.veltelio.uniwell.data.notifications.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class LocalNotificationWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    override fun doWork(): Result {
        return Result.success()
    }
}
