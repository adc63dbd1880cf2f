/*
 * Saves one exercise from the API into the workout repository with a single merge call, taking the
 * media fields from fixed keys of the exercise's media lookup.
 */
package app.di.bindings

import com.veltelio.uniwell.data.api.models.workout.exercise.ExerciseApiModel

class SaveExerciseAction(
    private val exercise: ExerciseApiModel,
    private val dataSource: WorkoutRepositoryImpl
) {
    suspend operator fun invoke() {
        dataSource.mergeExercise(
            exerciseId = exercise.id,
            name = exercise.name,
            image = exercise.media["image"],
            sets = exercise.sets,
            videoStart = exercise.media["videoStart"],
            videoMain = exercise.media["videoMain"],
            voiceOverName = exercise.media["voiceOverName"],
            voiceOverDetails = exercise.media["voiceOverDetails"],
            voiceOverDuration = exercise.media["voiceOverDuration"],
            isFavorite = exercise.favorite,
            targetArea = exercise.type
        )
    }
}
