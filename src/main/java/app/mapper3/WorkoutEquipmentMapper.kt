/*
 * Turns a WorkoutGroup into ItemLabels by copying its id and name and using its items as the
 * labels. run lets these fields be read without a prefix.
 */
package app.mapper3

import mapping.Mapper
import app.model2.ItemLabels
import workout.WorkoutGroup

/**
 * mapper from [WorkoutGroup] to [ItemLabels]
 */
class WorkoutEquipmentMapper : Mapper<WorkoutGroup, ItemLabels>() {
    override fun map(workoutEntity: WorkoutGroup): ItemLabels {
        return workoutEntity.run {
            ItemLabels(
                id = id,
                name = name,
                labels = items,
            )
        }
    }
}
