package app.mapper3

import app.workout3.WorkoutProperty
import mapping.Mapper
import workout.WorkoutCategory

class ProductMapper : Mapper<WorkoutCategory, WorkoutProperty>() {

    override fun map(from: WorkoutCategory): WorkoutProperty {
        // Fields are passed by position, so their order must match the WorkoutProperty
        // constructor.
        return WorkoutProperty(from.id, from.type.apiValue, from.name, from.systemName)
    }
}
