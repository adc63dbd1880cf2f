package app.mapper3

import units.UnitSystemManager
import mapping.Mapper
import app.compound.WorkoutCompound
import app.model5.Amount
import app.model5.Amount.AmountUnit
import app.workout3.Workout
import app.data.mapper.toAmountUnit

class WorkoutMapper2(
    private val unitSystemManager: UnitSystemManager,
    private val propertiesMapper: ProductMapper
) : Mapper<WorkoutCompound, Workout>() {
    override fun map(input: WorkoutCompound): Workout {
        return toWorkoutDomain(input)
    }

    fun toWorkoutDomain(from: WorkoutCompound): Workout {
        val workout = from.workout!!
        // Calories use the unit derived from the workout's amount type, while duration is always
        // the fixed Duration unit.
        val caloriesUnit = workout.caloriesAmountType.toAmountUnit()
        return Workout(
            id = workout.id,
            name = workout.name,
            imageUrl = workout.imageUrl,
            duration = Amount(
                value = workout.duration.toFloat(),
                unit = AmountUnit.Duration,
                unitSystem = unitSystemManager.unitSystem
            ),
            exercisesCount = workout.exercisesCount,
            calories = unitSystemManager.createAmount(
                workout.caloriesAmount,
                caloriesUnit,
                null
            ),
            perfectMatch = workout.perfectMatch,
            workoutProperties = ArrayList(propertiesMapper.mapAll(from.sets))
        )
    }
}
