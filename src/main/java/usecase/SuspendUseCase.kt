package usecase

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * A use case without parameters; [invoke] runs [execute] on the given dispatcher.
 */
abstract class SuspendUseCase<R>(private val dispatcher: CoroutineContext) {

    abstract suspend fun execute(): R

    open suspend operator fun invoke(): R = withContext(dispatcher) { execute() }
}
