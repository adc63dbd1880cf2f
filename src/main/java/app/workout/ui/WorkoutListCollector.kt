/*
 * Suspends while observing the list's load-more check; snapshotFlow emits only changed values, so
 * onLoadMore runs once each time the check turns true.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

suspend fun WorkoutListCollector(
    listState: LazyListState,
    onLoadMore: () -> Unit
) = snapshotFlow { listState.shouldLoadMore() }
    .collect { shouldLoad -> if (shouldLoad) onLoadMore() }
