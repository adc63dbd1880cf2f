package app.provider3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * The coroutine dispatchers that use cases and repositories run on: foodNutrition is the main
 * thread, weightProvider the I/O pool, trackingProvider the default pool and unitSystem a single
 * thread of its own.
 */
interface Providers {
    val unitSystem: CoroutineDispatcher
    val foodNutrition: MainCoroutineDispatcher
    val weightProvider: CoroutineDispatcher
    val trackingProvider: CoroutineDispatcher
}
