package usecase

import app.provider3.Providers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * A use case giving a flow of [R]; [invoke] collects [execute] upstream on the given dispatcher.
 */
abstract class FlowUseCase<R>(private val dispatcher: CoroutineContext) {

    /** Runs on the I/O pool of the app's dispatchers. */
    constructor(dispatcherProvider: Providers) : this(dispatcherProvider.weightProvider)

    abstract fun execute(): Flow<R>

    open operator fun invoke(): Flow<R> = execute().flowOn(dispatcher)
}
