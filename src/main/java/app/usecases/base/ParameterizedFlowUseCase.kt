package app.usecases.base

import app.provider3.Providers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * A use case that observes a stream for the given parameters; the upstream runs on the I/O
 * dispatcher.
 */
abstract class ParameterizedFlowUseCase<in P, out T>(private val dispatcherProvider: Providers) {

    abstract fun execute(params: P): Flow<T>

    operator fun invoke(params: P): Flow<T> = execute(params).flowOn(dispatcherProvider.weightProvider)
}
