package app.workout.ui

import norrelor.NorreLorViewModel

/**
 * The isLoading guard drops calls while a fetch is already running.
 */
internal fun NorreLorViewModel.LoadMoreFunction(): () -> Unit = {
    if (!isLoading) {
        if (fetchNorreLorUseCase.hasMore.get()) {
            isLoading = true
            fetchWorkouts(false)
        } else isLoading = false
    }
}
