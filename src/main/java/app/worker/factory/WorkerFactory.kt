package app.worker.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Creates a worker for the given context and parameters.
 */
interface WorkerFactory {
    /**
     * Builds a worker from the app context and the parameters the work framework supplies.
     */
    fun create(appContext: Context, workerParams: WorkerParameters): ListenableWorker
}
