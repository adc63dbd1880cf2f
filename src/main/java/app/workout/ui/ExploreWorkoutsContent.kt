/*
 * Draws the explore-workouts screen by passing every argument to WorkoutsContent by position;
 * three callbacks share the type () -> Unit, so their order must match that signature or they
 * would swap without a compile error.
 */
package app.workout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.ErrorMessageWithAction
import workoutmodels.ExploreWorkoutsState

@Composable
fun ExploreWorkoutsContent(
    state: ExploreWorkoutsState,
    workoutsState: ErrorMessageWithAction?,
    onWorkoutClicked: (String) -> Unit,
    onRetryClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier
) = WorkoutsContent(
    state,
    workoutsState,
    onWorkoutClicked,
    onRetryClicked,
    onBackClicked,
    onLoadMore,
    modifier
)
