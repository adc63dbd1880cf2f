/*
 * Declares workout and exercise operations in two groups, observing and writing. The observe
 * methods return Flows of compounds or Exercise values for continuous updates. The suspend methods
 * load, save, post, put or delete single items or lists of API models. No order of calls or
 * threading rule is set here.
 */
package app.workout.data

import app.compound.WorkoutCompound
import app.compound.WorkoutDetailCompound
import app.voiceover.entity.VoiceOver
import app.workout.entities.ContentItem
import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel
import com.veltelio.uniwell.data.api.models.workout.exercise.ExerciseApiModel
import exercise.Exercise
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

interface WorkoutRemoteApi {
    fun observeExercises(): Flow<List<WorkoutCompound>>

    /**
     * The result is untyped, so callers must cast it themselves.
     */
    suspend fun getWorkoutDays(): Any?

    fun observeExercise(workoutId: String): Flow<WorkoutDetailCompound>

    /**
     * Marks one workout as completed on a single calendar date.
     */
    suspend fun fetchWorkoutsForDate(
        date: LocalDate,
        workoutId: String
    )

    fun observeWorkoutDetails(
        exerciseId: String
    ): Flow<Exercise>

    /**
     * May return null instead of a compound.
     */
    suspend fun updateExercise(id: String): WorkoutDetailCompound?

    suspend fun saveExercises(list: List<ExerciseApiModel>, favorite: Boolean)

    suspend fun postExercise(model: ExerciseApiModel)

    suspend fun fetchPlans(): List<VoiceOver>

    suspend fun postWorkout(model: WorkoutApiModel)

    suspend fun saveExploreWorkouts(list: List<WorkoutApiModel>, forceReload: Boolean)

    suspend fun putExercise(item: ContentItem)

    suspend fun deleteWorkouts(list: List<ExerciseApiModel>)
}
