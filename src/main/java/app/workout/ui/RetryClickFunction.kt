package app.workout.ui

import norrelor.NorreLorViewModel

/**
 * Clears the fetch state before calling fetchWorkouts again.
 */
fun NorreLorViewModel.RetryClickFunction(): () -> Unit = {
    fetchMutableState.value = null
    fetchWorkouts(false)
}
