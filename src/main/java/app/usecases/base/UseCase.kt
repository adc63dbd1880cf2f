package app.usecases.base

import app.provider3.Providers
import kotlinx.coroutines.withContext

/**
 * A one-shot use case with parameters; execute runs on the I/O dispatcher when invoked.
 */
abstract class UseCase<out R, in P>(private val dispatcherProvider: Providers) {

    abstract suspend fun execute(params: P): R

    suspend operator fun invoke(params: P): R =
        withContext(dispatcherProvider.weightProvider) { execute(params) }

    suspend fun run(params: P): R = invoke(params)
}
