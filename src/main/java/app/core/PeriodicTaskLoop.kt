/*
 * Runs the owner's channel tasks one after another, pausing 100 ms after each success, until the
 * channel is closed. A task that throws is logged and skips the pause, and the loop carries on.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PeriodicTaskLoop(
    private val owner: ReplayEventPipeline,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = owner.channel
        for (task in channel) {
            try {
                task()
                delay(100L)
            } catch (e: Throwable) {
                owner.logger.logException(e) { "Error in event pipeline" }
            }
        }
    }
}
