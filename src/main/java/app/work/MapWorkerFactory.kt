/*
 * Lets WorkManager build workers through injected per-class factories: createWorker compares the
 * requested class name with each map key's name and delegates to the matching provider's factory.
 */
package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import app.worker.factory.WorkerFactory

class MapWorkerFactory @Inject constructor(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards javax.inject.Provider<WorkerFactory>>
) : androidx.work.WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        return workerFactories.entries.find {
            it.key.name == workerClassName
        }?.value?.get()?.create(appContext, workerParameters)
    }
}
