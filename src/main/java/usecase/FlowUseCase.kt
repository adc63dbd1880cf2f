package usecase

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * A use case giving a flow of [R]; [invoke] collects [execute] upstream on the given dispatcher.
 */
abstract class FlowUseCase<R>(private val dispatcher: CoroutineContext) {

    abstract fun execute(): Flow<R>

    open operator fun invoke(): Flow<R> = execute().flowOn(dispatcher)
}
