/*
 * Creates a new single-threaded scheduled executor on each invocation, so every call yields a
 * separate executor.
 */
package app.core

object SchedulerFactory : kotlin.jvm.internal.Lambda<java.util.concurrent.ScheduledExecutorService>(0), () -> java.util.concurrent.ScheduledExecutorService {
    override fun invoke(): java.util.concurrent.ScheduledExecutorService =
        java.util.concurrent.Executors.newSingleThreadScheduledExecutor()
}
