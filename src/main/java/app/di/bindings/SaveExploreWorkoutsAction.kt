/*
 * Stores a batch of workout API models locally: for each workout it inserts a workout row, merges
 * the workout through the repository and records its id as an explore content group.
 */
package app.di.bindings

import app.explore.entity.ExploreContentGroup
import app.mapper2.toNullableAmountUnit
import app.workout.entities.Workout2Entity
import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel

class SaveExploreWorkoutsAction(
    private val explore: Boolean,
    private val owner: WorkoutRepositoryImpl,
    private val workouts: List<WorkoutApiModel>
) {
    suspend operator fun invoke(): List<Unit> {
        // With explore set, existing groups are deleted first, so groups from earlier batches do
        // not remain alongside this one.
        if (explore) owner.exploreContentGroupDao.deleteAll()
        // map yields one Unit per workout, so the result size equals the input size.
        return workouts.map {
            owner.workoutDao2.insert(
                Workout2Entity(
                    it.id,
                    it.name,
                    it.durationLocationMap,
                    it.calories.durationLocationMap,
                    it.calories.type.toNullableAmountUnit(),
                    it.media["image"]
                )
            )
            owner.mergeWorkout(it)
            owner.exploreContentGroupDao.insert(ExploreContentGroup(it.id))
        }
    }
}
