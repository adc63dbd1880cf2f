/*
 * Converts an API exercise set that describes a rest into RestDomain. It translates the rest type
 * one-to-one and copies id, announcement url, duration and name. toRestDomain is public so the
 * exercise set mappers can convert primary and secondary rests without a cast.
 */
package app.mapper3

import mapping.Mapper
import app.workout.model.RestDomain
import exercise.ExerciseSetApiModel

class WorkoutRestMapper : Mapper<Any?, RestDomain>() {
    override fun map(source: Any?): RestDomain {
        return toRestDomain(source as ExerciseSetApiModel)
    }

    fun toRestDomain(from: ExerciseSetApiModel): RestDomain =
        with(from) {
            // imageUrl is always null for rests built here, whatever the source holds.
            RestDomain(
                id = id,
                type = when (type) {
                    ExerciseSetApiModel.RestType.Unknown -> RestDomain.StepType.Unknown
                    ExerciseSetApiModel.RestType.GetReady -> RestDomain.StepType.GetReady
                    ExerciseSetApiModel.RestType.BetweenRound -> RestDomain.StepType.BetweenRound
                    ExerciseSetApiModel.RestType.WaterTime -> RestDomain.StepType.WaterTime
                },
                imageUrl = null,
                voiceOverAnnouncementUrl = voiceOverAnnouncementUrl,
                duration = duration,
                name = name
            )
        }
}
