package app.workout.ui

import norrelor.NorreLorViewModel

/**
 * Clears the fetch state before calling fetchWorkouts again.
 */
internal fun NorreLorViewModel.RetryClickFunction(): () -> Unit = {
    _fetchState.value = null
    fetchWorkouts(false)
}
