/*
 * Keeps a worker chain running: each DummyWorker run enqueues another one-time DummyWorker
 * request, tagged "DummyWorker", with a one-day initial delay.
 */
package com.veltelio.uniwell.presentation.widgets.workers

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

class WorkerManagerUtils {

    class DummyWorker(context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {
        override fun doWork(): Result {
            // The next run is queued before success is returned, and this worker does nothing
            // else.
            WorkManager.getInstance(applicationContext).enqueue(
                OneTimeWorkRequest.Builder(
                    DummyWorker::class.java
                ).addTag("DummyWorker").setInitialDelay(1, TimeUnit.DAYS).build()
            )
            return Result.success()
        }
    }

}
