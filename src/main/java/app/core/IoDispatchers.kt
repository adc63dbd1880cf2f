/*
 * Holds a coroutine scope and three single-thread dispatchers. storageBlock launches work on the
 * storage thread and returns without waiting for it.
 */
package app.core

import app.galdara.LessonHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

internal class IoDispatchers {
    private val scope = CoroutineScope(LessonHelpers.newEmpty())
    // Each dispatcher runs its work on a single thread.
    private val networkDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val storageDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val retryDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Blocks never run in parallel on that thread. A block that suspends, however, lets the next
     * queued block start before it finishes.
     */
    fun storageBlock(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(storageDispatcher) {
            block()
        }
    }
}
