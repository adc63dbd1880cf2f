package data.api.services

import app.model2.Exercise
import app.model2.WorkoutDetails
import app.model3.Page
import app.workout3.Workout
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

/**
 * Mixes flows for observing workouts and exercises with suspend calls for fetching and changing
 * them.
 */
interface WorkoutApi {
    /**
     * Paired with fetchActivityPage, which is the suspend call that fills it.
     */
    fun getExerciseSource(): Flow<List<Workout>>
    suspend fun getWorkoutCount(): Int
    fun getWorkoutSource(workoutId: String): Flow<WorkoutDetails>
    /**
     * Completion is recorded against both a date and a workout id.
     */
    suspend fun setWorkoutCompleted(date: LocalDate, workoutId: String)
    fun getActivitySource(exerciseId: String): Flow<Exercise>
    /**
     * Paged with page, page size and a force-reload flag; fetchActivities returns a non-null
     * list.
     */
    suspend fun fetchActivityPage(page: Int, pageSize: Int, forceReload: Boolean): Page<String>
    suspend fun fetchActivities(): List<*>
    /**
     * Single workout lookup; fetchWorkoutDetails takes the same id.
     */
    suspend fun fetchWorkout(workoutId: String): WorkoutDetails
    suspend fun fetchExerciseDetails(exerciseId: String)
    suspend fun fetchWorkoutDetails(workoutId: String)
}
