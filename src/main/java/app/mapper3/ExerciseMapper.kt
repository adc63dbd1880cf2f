/*
 * Converts an exercise model into the app's Exercise. map only casts the untyped source, while
 * toExerciseDomain does the work, so other mappers can call it directly with a typed value.
 */
package app.mapper3

import mapping.Mapper
import app.model2.Exercise

class ExerciseMapper : Mapper<Any?, Exercise>() {

    override fun map(source: Any?): Exercise {
        val apiModel = source as exercise.Exercise
        return toExerciseDomain(apiModel)
    }


    fun toExerciseDomain(from: exercise.Exercise): Exercise = with(from) {
        Exercise(
            id = id,
            type = when (setUnits) {
                // Each set unit maps to one Type. With no else branch, a new ExerciseType constant
                // must get a branch here before this compiles.
                exercise.Exercise.ExerciseType.Unknown -> Exercise.Type.Unknown
                exercise.Exercise.ExerciseType.Repeats -> Exercise.Type.Repeats
                exercise.Exercise.ExerciseType.Time -> Exercise.Type.Time
            },
            isDark = isDark,
            name = name,
            imageUrl = imageUrl,
            steps = description,
            startVideo = videoStartUrl,
            mainVideo = videoMainUrl
        )
    }
}
