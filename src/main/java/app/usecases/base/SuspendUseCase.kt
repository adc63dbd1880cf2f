package app.usecases.base

import app.provider3.Providers
import kotlinx.coroutines.withContext

/**
 * A one-shot use case without parameters; execute runs on the I/O dispatcher when invoked.
 */
abstract class SuspendUseCase<out R>(private val dispatcherProvider: Providers) {

    abstract suspend fun execute(): R

    suspend operator fun invoke(): R =
        withContext(dispatcherProvider.weightProvider) { execute() }
}
