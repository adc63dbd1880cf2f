package usecase

import app.provider3.Providers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * A use case without parameters; [invoke] runs [execute] on the given dispatcher.
 */
abstract class SuspendUseCase<R>(private val dispatcher: CoroutineContext) {

    /** Runs on the I/O pool of the app's dispatchers. */
    constructor(dispatcherProvider: Providers) : this(dispatcherProvider.weightProvider)

    abstract suspend fun execute(): R

    open suspend operator fun invoke(): R = withContext(dispatcher) { execute() }
}
