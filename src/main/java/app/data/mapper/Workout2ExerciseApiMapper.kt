package app.data.mapper

import app.workout.entities.ExerciseType
import com.veltelio.uniwell.data.api.models.workout.SetUnits
import com.veltelio.uniwell.data.api.models.workout.exercise.ExerciseApiModel

/**
 * Gives the stored playing item the set units of an [ExerciseApiModel]; absent units are Unknown.
 */
class Workout2ExerciseApiMapper {
    fun toExerciseType(model: ExerciseApiModel): ExerciseType = when (model.setUnits) {
        SetUnits.Repeats -> ExerciseType.Repeats
        SetUnits.Time -> ExerciseType.Time
        SetUnits.Unknown, null -> ExerciseType.Unknown
    }
}
