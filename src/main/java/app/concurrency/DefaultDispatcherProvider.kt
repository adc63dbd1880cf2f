package app.concurrency

import app.provider3.Providers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

class DefaultDispatcherProvider : Providers {

    /**
     * Main-thread dispatcher; the method name does not reflect the returned value.
     */
    override val foodNutrition: MainCoroutineDispatcher get() {
        return Dispatchers.Main
    }

    /**
     * Each call creates a new single-thread executor, so callers get separate threads, and every
     * returned dispatcher has to be closed by its caller or its thread stays alive.
     */
    override val unitSystem: ExecutorCoroutineDispatcher get() {
        val executorService = Executors.newSingleThreadExecutor()
        return executorService.asCoroutineDispatcher()
    }

    override val weightProvider: CoroutineDispatcher get() {
        return Dispatchers.IO
    }

    override val trackingProvider: CoroutineDispatcher get() {
        return Dispatchers.Default
    }
}
