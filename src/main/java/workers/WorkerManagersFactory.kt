package workers

import androidx.work.DelegatingWorkerFactory
import app.work.MapWorkerFactory

/**
 * The WorkManager factory: workers come from the map factory, others from the default one.
 */
class WorkerManagersFactory(mapWorkerFactory: MapWorkerFactory) : DelegatingWorkerFactory() {

    init {
        addFactory(mapWorkerFactory)
    }
}
