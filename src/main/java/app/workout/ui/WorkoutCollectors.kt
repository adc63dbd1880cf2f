package app.workout.ui

import androidx.compose.foundation.lazy.LazyListState
import exploreworkouts.ExploreWorkoutsViewModel

/**
 * Opens each workout that the view model sends, by its id; suspends until cancelled.
 */
internal suspend fun ExploreWorkoutsViewModel.collector(onOpenWorkoutClick: (String) -> Unit) =
    workouts.collect { (workoutId, _) -> onOpenWorkoutClick(workoutId) }

/**
 * Asks for the next page each time the list is scrolled to its end; suspends until cancelled.
 */
internal suspend fun LazyListState.collector(onLoadMore: LoadMoreFunction) = WorkoutListCollector(this, onLoadMore)

/**
 * True when no item is laid out yet or the last item of the list is visible.
 */
internal fun LazyListState.shouldLoadMore(): Boolean {
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return true
    return lastVisibleItem.index >= layoutInfo.totalItemsCount - 1
}
