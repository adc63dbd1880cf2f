package profile.viewmodel

import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

/**
 * Runs as a suspend step against a caller-supplied scope; the scope itself is not used here.
 */
public class UpdateProductAccessContinuation(private val profileViewModel: ProfileFragmentViewModel) : suspend (CoroutineScope) -> Unit {

    // Failures are only logged; the profile screen keeps its current product access state
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            profileViewModel.fetchProductAccessesUseCase()
        }.onFailure {
            ErrorLogger.log(it)
        }
    }
}
