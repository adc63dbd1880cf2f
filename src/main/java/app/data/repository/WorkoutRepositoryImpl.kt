/*
 * Implements WorkoutApi over two sources and a set of mappers. The observe-style getters wrap
 * flows from localDataSource in Subscribe*Flow objects and pass the repository itself, so those
 * wrappers can reach its non-private mapper fields. The fetch methods read from remoteDataSource,
 * write the results into localDataSource and then map what they return.
 */
package app.data.repository

import app.data.mapper.Workout2ExerciseApiMapper
import app.workout.data.WorkoutRemoteApi
import app.workout.data.WorkoutSyncApi
import app.workout.entities.ContentItem
import app.model2.WorkoutDetails
import app.model3.Page
import app.mapper3.ExerciseMapper
import app.mapper3.VoiceOverEntityMapper
import app.mapper3.WorkoutIdsMapper
import app.mapper3.WorkoutMapper
import app.mapper3.WorkoutMapper2
import com.veltelio.uniwell.data.api.models.workout.SetUnits
import data.api.services.WorkoutApi
import java.time.LocalDate

internal class WorkoutRepositoryImpl(
    private val localDataSource: WorkoutRemoteApi,
    private val remoteDataSource: WorkoutSyncApi,
    val workoutDetailsMapper: WorkoutMapper,
    val exerciseMapper: ExerciseMapper,
    private val voiceOverMapper: VoiceOverEntityMapper,
    private val workoutPageIdsMapper: WorkoutIdsMapper,
    val workoutMapper: WorkoutMapper2,
    private val workout2ExerciseApiMapper: Workout2ExerciseApiMapper
) : WorkoutApi {
    override fun getExerciseSource(): SubscribeExploreWorkoutsFlow =
        SubscribeExploreWorkoutsFlow(localDataSource.observeExercises(), this)

    /**
     * The cast is unchecked, so a result that is not an Int throws ClassCastException.
     */
    override suspend fun getWorkoutCount(): Int =
        localDataSource.getWorkoutDays() as Int

    override fun getWorkoutSource(workoutId: String): SubscribeWorkoutDetailsFlow =
        SubscribeWorkoutDetailsFlow(localDataSource.observeExercise(workoutId), this)

    override suspend fun setWorkoutCompleted(date: LocalDate, workoutId: String) {
        localDataSource.fetchWorkoutsForDate(date, workoutId)
    }

    override fun getActivitySource(exerciseId: String) =
        SubscribeExerciseDetailsFlow(localDataSource.observeWorkoutDetails(exerciseId), this)

    override suspend fun fetchActivityPage(
        page: Int,
        pageSize: Int,
        forceReload: Boolean
    ): Page<String> {
        // The response is saved with the forceReload flag before it is mapped, so the stored
        // content is written before the page of ids is returned.
        val response = remoteDataSource.fetchWorkoutsPage(page = page, pageSize = pageSize)
        localDataSource.saveExploreWorkouts(response.content, forceReload)
        return workoutPageIdsMapper.map(response) as Page<String>
    }

    override suspend fun fetchActivities() = localDataSource
        .fetchPlans()
        .map(voiceOverMapper::map)

    override suspend fun fetchExerciseDetails(exerciseId: String) {
        val workoutV2 = remoteDataSource.deleteExercise(exerciseId)
        // Each URL is read from the assets map by key, and a missing key gives a null URL.
        // hasCountdown is true only when setUnits is Time, and a null dark value falls back to
        // true.
        val contentItem = ContentItem(
            id = workoutV2.id,
            type = ContentItem.ExerciseKind.Exercise,
            imageUrl = workoutV2.assets["image"]?.url,
            videoMainUrl = workoutV2.assets["videoMain"]?.url,
            voiceOverNameUrl = workoutV2.assets["voiceOverName"]?.url,
            voiceOverDetailsUrl = workoutV2.assets["voiceOverDetails"]?.url,
            name = workoutV2.name,
            hasCountdown = workoutV2.setUnits == SetUnits.Time,
            setUnits = workout2ExerciseApiMapper.toExerciseType(workoutV2),
            isDark = workoutV2.dark ?: true,
            description = workoutV2.description
        )

        // The mapped ContentItem and the raw response are both stored, in this order.
        localDataSource.putExercise(contentItem)
        localDataSource.postExercise(workoutV2)
    }

    override suspend fun fetchWorkout(workoutId: String): WorkoutDetails {
        // The !! throws NullPointerException when updateExercise returns null for this id.
        val workout = localDataSource.updateExercise(workoutId)!!

        return workoutDetailsMapper.mapWorkout(workout)
    }

    override suspend fun fetchWorkoutDetails(workoutId: String) {
        val workout = remoteDataSource.fetchWorkoutById(id = workoutId)
        localDataSource.postWorkout(workout)

        // After the single workout is stored, the whole id list from fetchAllWorkouts is passed to
        // deleteWorkouts.
        val workoutIds = remoteDataSource.fetchAllWorkouts()
        localDataSource.deleteWorkouts(workoutIds)
    }
}
