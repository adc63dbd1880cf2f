package app.workout.data

import app.compound.WorkoutCompound
import app.flow.LiveFlow
import app.workout.entities.ExerciseEntity
import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel
import com.veltelio.uniwell.data.api.models.workout.exercise.ExerciseApiModel
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

/**
 * Workout access mixing observable streams with suspend fetches and saves.
 */
interface WorkoutRemoteApi {
    fun observeWorkouts(): Flow<List<WorkoutCompound>>

    suspend fun refreshWorkouts(): Any?

    fun observeExercise(id: String): LiveFlow

    /**
     * Fetches workouts for one user on a single calendar date.
     */
    suspend fun fetchWorkoutsForDate(
        date: LocalDate,
        userId: String
    ): Any?

    fun observeWorkoutDetails(
        id: String
    ): LiveFlow

    suspend fun fetchWorkout(id: String): Any?

    suspend fun saveWorkouts(workouts: List<*>, clientExercise: Boolean): Any?

    suspend fun saveExercise(exercise: ExerciseApiModel): Any?

    suspend fun fetchExercises(): Any?

    suspend fun saveWorkout(workout: WorkoutApiModel): Any?

    suspend fun saveExerciseEntity(exercise: ExerciseEntity): Any?

    suspend fun saveExercises(exercises: List<*>): Any?
}
