package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Invokes [block] with this coroutine scope as its receiver.
 *
 * @param block a suspending function taking [CoroutineScope] as a receiver and returning [Unit].
 */
suspend fun CoroutineScope.wrappedSuspendLambda(block: suspend CoroutineScope.() -> Unit) {
    // Runs block with the caller's scope, so its cancellation governs block.
    block()
}
