/*
 * Passes the modifier, workouts, optional error message and the click, back and load-more
 * callbacks to LoadedContent by position, so the two () -> Unit callbacks must stay in matching
 * order.
 */
package app.workout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.ErrorMessageWithAction
import workoutmodels.ExploreWorkoutItem

@Composable
fun WorkoutListContent(
    modifier: Modifier,
    workouts: List<ExploreWorkoutItem>,
    uiState: ErrorMessageWithAction?,
    onWorkoutClicked: (String) -> Unit,
    onBackClicked: () -> Unit,
    onLoadMore: () -> Unit
) = LoadedContent(
    modifier,
    workouts,
    uiState,
    onWorkoutClicked,
    onBackClicked,
    onLoadMore
)
