/*
 * A coroutine WorkManager worker that suspends until the injected RemindersManager finishes
 * schedule(), then reports success.
 */
package com.veltelio.uniwell.data.notifications.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.shared.core.domain.reminders.RemindersManager

/**
 * The extra RemindersManager parameter means WorkManager's default reflective factory cannot build
 * this worker; a custom WorkerFactory must supply it.
 */
class ReminderDailySchedulerWorker constructor(
    context: Context,
    workerParameters: WorkerParameters,
    private val remindersManager: RemindersManager
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        remindersManager.schedule()
        return Result.success()
    }
}
