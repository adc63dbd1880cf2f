/*
 * Copies a WorkoutCategory's id, type, name and systemName into a WorkoutProperty; any other
 * source type makes the cast throw.
 */
package app.mapper3

import mapping.Mapper
import app.workout3.WorkoutProperty
import workout.WorkoutCategory

class WorkoutProgramElementMapper : Mapper<Any?, WorkoutProperty>() {
    override fun map(source: Any?): WorkoutProperty {
        return (source as WorkoutCategory).run {
            WorkoutProperty(
                id = id,
                type = type,
                name = name,
                systemName = systemName
            )
        }
    }
}
