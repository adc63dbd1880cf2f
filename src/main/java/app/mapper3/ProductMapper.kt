package app.mapper3

import app.workout3.WorkoutProperty
import mapper.Mapper
import workout.WorkoutCategory

class ProductMapper : Mapper<WorkoutCategory, WorkoutProperty>() {

    override fun transform(from: WorkoutCategory): WorkoutProperty {
        // Fields are passed by position, so their order must match the WorkoutProperty
        // constructor.
        return WorkoutProperty(from.id, from.type.apiValue, from.name, from.systemName)
    }
}
