package data.api.services

import app.data.repository.SubscribeExerciseDetailsFlow
import app.data.repository.SubscribeNorreLorFlow
import app.data.repository.SubscribeWorkoutDetailsFlow
import java.io.Serializable
import java.time.LocalDate

/**
 * Mixes flows for observing workouts and exercises with suspend calls for fetching and changing
 * them.
 */
interface WorkoutApi {
    /**
     * Paired with fetchNorreLor, which is the suspend call.
     */
    fun getNorreLor(): SubscribeNorreLorFlow
    suspend fun fetchNorreLor(): Any?
    fun getWorkoutDetails(workoutId: String): SubscribeWorkoutDetailsFlow
    /**
     * Completion is recorded against both a date and a workout id.
     */
    suspend fun setWorkoutCompleted(date: LocalDate, workoutId: String): Any?
    fun getExerciseDetails(exerciseId: String): SubscribeExerciseDetailsFlow
    /**
     * Paged with page, limit and a descending flag; fetchActivities returns a non-null
     * Serializable.
     */
    suspend fun fetchActivityPage(page: Int, limit: Int, descending: Boolean): Any?
    suspend fun fetchActivities(): Serializable
    /**
     * Single workout lookup; deleteWorkout takes the same id.
     */
    suspend fun fetchWorkout(workoutId: String): Any?
    suspend fun fetchExerciseDetails(exerciseId: String): Any?
    suspend fun deleteWorkout(workoutId: String): Any?
}
