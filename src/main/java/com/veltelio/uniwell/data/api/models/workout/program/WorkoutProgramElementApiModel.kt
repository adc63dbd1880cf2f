/*
 * Describes one dated program element with its type, completion flag and owning program id, plus
 * the scheduled workout's details when present.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WorkoutProgramElementApiModel (
    @Json(name = "id") val id: String,
    @Json(name = "isCompleted") val isCompleted: Boolean,
    @Json(name = "type") val type: WorkoutProgramElementType,
    @Json(name = "date") val date: String,
    @Json(name = "workoutProgram") val program: Program,
    @Json(name = "workout") val scheduleWorkoutInfo: ScheduleWorkoutInfoApiModel?,
) {

    /**
     * Only the program's id is carried, nested under workoutProgram.
     */
    @JsonClass(generateAdapter = true)
    class Program(
        @Json(name = "id") val id: String,
    )

    /**
     * Each constant carries an apiValue string alongside its name.
     */
    enum class WorkoutProgramElementType(val apiValue: String) {
        Unknown(""),
        Workout("WORKOUT"),
        RecoveryDay("RECOVERY_DAY");

        /**
         * An empty companion lets extension functions be declared on the enum type itself.
         */
        companion object
    }
}
