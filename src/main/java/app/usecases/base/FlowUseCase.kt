package app.usecases.base

import app.provider3.Providers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * A use case that observes a stream; the upstream runs on the I/O dispatcher.
 */
abstract class FlowUseCase<out T>(private val dispatcherProvider: Providers) {

    abstract fun observe(): Flow<T>

    operator fun invoke(): Flow<T> = observe().flowOn(dispatcherProvider.weightProvider)
}
