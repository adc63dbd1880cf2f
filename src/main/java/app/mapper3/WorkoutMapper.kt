/*
 * Assembles WorkoutDetails from a WorkoutDetailCompound, and map only delegates to mapWorkout. The
 * workout row supplies the scalar fields. The compound's exercises, sets and notes go to the set,
 * program element and equipment mappers respectively.
 */
package app.mapper3

import units.UnitSystemManager
import mapping.Mapper
import app.compound.WorkoutDetailCompound
import app.model2.WorkoutDetails
import app.data.mapper.toAmountUnit
import app.model5.Amount

/**
 * mapper from [WorkoutDetailCompound] into [WorkoutDetails]
 *
 * @param unitSystemManager [UnitSystemManager]
 * @param workoutSetMapper [WorkoutSetMapper]
 * @param workoutPropertyMapper [WorkoutProgramElementMapper]
 * @param workoutEquipmentMapper [WorkoutEquipmentMapper]
 */
class WorkoutMapper(
    private val unitSystemManager: UnitSystemManager,
    private val workoutSetMapper: WorkoutSetMapper,
    private val workoutPropertyMapper: WorkoutProgramElementMapper,
    private val workoutEquipmentMapper: WorkoutEquipmentMapper,
) : Mapper<WorkoutDetailCompound, WorkoutDetails>() {
    override fun map(source: WorkoutDetailCompound): WorkoutDetails {
        return mapWorkout(source)
    }

    fun mapWorkout(detailCompound: WorkoutDetailCompound): WorkoutDetails {
        // exercises must not be null, or the !! throws NullPointerException. The mapped sets are
        // sorted ascending by position, so positions 2, 0, 1 come out as 0, 1, 2.
        val workoutSets = detailCompound.exercises!!.map { workoutSetEntity ->
            workoutSetMapper.map(workoutSetEntity)
        }.sortedBy { it.position }

        // Duration is built directly as an Amount in the manager's current unit system, from the
        // stored number converted to Float. Calories instead go through createAmount with their
        // stored unit type.
        return detailCompound.workout.run {
            WorkoutDetails(
                id = id,
                name = name,
                imageUrl = imageUrl,
                duration = Amount(
                    value = duration.toFloat(),
                    unit = Amount.AmountUnit.Duration,
                    unitSystem = unitSystemManager.unitSystem,
                ),
                exercisesCount = exercisesCount,
                perfectMatch = perfectMatch,
                calories = unitSystemManager.createAmount(
                    value = caloriesAmount,
                    unit = caloriesAmountType.toAmountUnit(),
                    unitSystem = null,
                ),
                workoutSets = workoutSets,
                shortRestDuration = shortRestDuration,
                workoutProperties = ArrayList(detailCompound.sets.map(workoutPropertyMapper::map)),
                equipment = ArrayList(detailCompound.notes.map(workoutEquipmentMapper::map)),
            )
        }
    }
}
