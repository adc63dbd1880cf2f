/*
 * Wraps a suspend lambda that has a CoroutineScope receiver as a function taking that scope as a
 * plain argument.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class SuspendInvoker(
    private val function: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.function()
    }
}
