/*
 * Draws the workout list by forwarding the items, the click and load-more callbacks, the list
 * state and the modifier to WorkoutList as named arguments, so the order of parameters in either
 * signature does not matter.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import workoutmodels.ExploreWorkoutItem

@Composable
fun WorkoutListLambda(
    workouts: List<ExploreWorkoutItem>,
    onWorkoutClicked: (String) -> Unit,
    onLoadMore: () -> Unit,
    listState: LazyListState,
    modifier: Modifier
) = WorkoutList(
    workouts = workouts,
    onWorkoutClicked = onWorkoutClicked,
    onLoadMore = onLoadMore,
    listState = listState,
    modifier = modifier
)
