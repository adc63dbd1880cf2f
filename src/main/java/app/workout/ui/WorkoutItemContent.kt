/*
 * Builds the lazy-list item lambda: each index, which must be within workouts, picks a workout and
 * draws its card; the remembered click lambda is rebuilt only when the callback or workout
 * changes.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import workoutmodels.ExploreWorkoutItem

fun WorkoutItemContent(
    workouts: List<ExploreWorkoutItem>,
    onWorkoutClicked: (String) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index: Int ->
    val workout = workouts[index]
    val onClick = remember(onWorkoutClicked, workout) {
        { onWorkoutClicked(workout.id) }
    }
    WorkoutCard(workout, onClick)
}
