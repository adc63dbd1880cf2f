package usecase

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * A use case that observes a stream for the given parameters; invoke runs the upstream on the
 * dispatcher given to the constructor.
 */
abstract class FlowUseCase2<P, R>(private val dispatcher: CoroutineContext) {

    abstract fun execute(params: P): Flow<R>

    open operator fun invoke(params: P): Flow<R> = execute(params).flowOn(dispatcher)
}
