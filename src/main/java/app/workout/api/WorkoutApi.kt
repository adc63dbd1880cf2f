/*
 * Declares suspending HTTP GET calls to the workouts service. Retrofit maps each call's
 * annotations to a path under the service provider's mobile API. The JSON response is read into
 * the API model that the function returns.
 */
package app.workout.api

import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel
import com.veltelio.uniwell.data.api.models.workout.exercise.ExerciseApiModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The workouts service that WorkoutApiAdapter forwards the sync calls to.
 */
interface WorkoutApi {

    @GET("/api/mobile/service_provider/v1.0/workout/exercises")
    suspend fun getWorkouts(): List<ExerciseApiModel>

    /**
     * The {workoutId} placeholder in the path is filled from workoutId.
     */
    @GET("/api/mobile/service_provider/v1.0/workout/{workoutId}")
    suspend fun getWorkout(
        @Path("workoutId") workoutId: String
    ): WorkoutApiModel

    /**
     * page and perPage go into the query string, along with every entry of options as its own
     * name=value pair.
     */
    @GET("/api/mobile/service_provider/v1.0/workout")
    suspend fun getWorkoutsPage(
        @Query("page") page: Int,
        @Query("perPage") pageSize: Int,
        @QueryMap options: Map<String, String>
    ): PageApiModel<WorkoutApiModel>

    /**
     * Read by the repository as the exercise's details, which it then stores.
     */
    @GET("/api/mobile/service_provider/v1.0/workout/exercise/{exerciseId}")
    suspend fun deleteExercise(
        @Path("exerciseId") exerciseId: String
    ): ExerciseApiModel
}
