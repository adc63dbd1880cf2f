/*
 * Returns a load-more callback that fetches again only when no load is running and the use case
 * reports more workouts.
 */
package app.workout.ui

import exploreworkouts.ExploreWorkoutsViewModel

internal fun ExploreWorkoutsViewModel.LoadMoreFunction(): () -> Unit = {
    if (!isLoading) {
        if (fetchExploreWorkoutsUseCase.hasMore.get()) {
            isLoading = true
            fetchWorkouts(false)
        } else isLoading = false
    }
}
