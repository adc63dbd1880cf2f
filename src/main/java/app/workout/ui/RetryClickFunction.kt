/*
 * Returns a retry callback that clears the fetch state, then fetches again.
 */
package app.workout.ui

import exploreworkouts.ExploreWorkoutsViewModel

internal fun ExploreWorkoutsViewModel.RetryClickFunction(): () -> Unit = {
    _fetchState.value = null
    fetchWorkouts(false)
}
