/*
 * Finishes a workout. It sends the calories as a one-shot event and records the workout as
 * completed today. Only if recording succeeds is the user property set to the new completed count.
 */
package presentation.workout.viewmodel

import app.workouts.SetWorkoutCompletedUseCase
import analytics3.UserProperty
import java.time.LocalDate

internal suspend fun DailyWorkoutViewModel.completeWorkout() {
    // send can suspend, so the recording waits until the channel takes the value.
    eventChannel.send(workoutDetails.calories)

    runCatching {
        setWorkoutCompletedUseCase.execute(
            params = SetWorkoutCompletedUseCase.SetWorkoutCompletedParams(
                date = LocalDate.now(),
                workoutId = workoutDetails.id
            )
        )
    }.onSuccess {
        val completedWorkoutsCount = getCompletedWorkoutsCountUseCase.execute()
        analytics.setUserProperty(
            UserProperty.WorkoutsCompletedProperty,
            completedWorkoutsCount
        )
    }
}
