package usecase

import app.provider3.Providers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * A use case taking [P] and giving [R]; [invoke] runs [execute] on the given dispatcher.
 */
abstract class UseCase<R, P>(private val dispatcher: CoroutineContext) {

    /** Runs on the I/O pool of the app's dispatchers. */
    constructor(dispatcherProvider: Providers) : this(dispatcherProvider.weightProvider)

    abstract suspend fun execute(params: P): R

    open suspend operator fun invoke(params: P): R = withContext(dispatcher) { execute(params) }
}
