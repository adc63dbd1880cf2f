package app.mapper3

import mapping.Mapper
import app.model2.Exercise

class ExerciseMapper : Mapper() {

    override fun map(source: Any?): Exercise {
        // The fully qualified name separates the workout3 model from the domain Exercise imported
        // here.
        val apiModel = source as app.workout3.models.Exercise
        return toExerciseDomain(apiModel)
    }


    fun toExerciseDomain(from: app.workout3.models.Exercise): Exercise = with(from) {
        Exercise(
            id = id,
            type = when (type) {
                app.workout3.models.Exercise.ExerciseType.Unknown -> Exercise.ExerciseType.Unknown
                app.workout3.models.Exercise.ExerciseType.Repeats -> Exercise.ExerciseType.Repeats
                app.workout3.models.Exercise.ExerciseType.Time -> Exercise.ExerciseType.Time
            },
            hasSubScript = enabled,
            name = name,
            imageUrl = imageUrl,
            muscles = muscles,
            description = description,
            tips = tips,
            previewUrl = previewUrl,
            videoUrl = videoUrl,
            equipment = equipment
        )
    }
}
