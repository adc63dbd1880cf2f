package network.pin

import com.veltelio.uniwell.core.network.data.async.repository.models.AsyncProcessCoreApiModel
import com.veltelio.uniwell.core.network.data.async.repository.models.AsyncProcessListApiModel
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Server-side async tasks (meal plan creation, meal swaps): their state, the list, and a retry.
 */
interface PinApi {

    @GET("/api/mobile/service_provider/v1.0/async-task/{id}")
    suspend fun getAsyncTask(@Path("id") id: Int): AsyncProcessCoreApiModel

    @POST("/api/mobile/service_provider/v1.0/async-task/{id}/retry")
    suspend fun submitAsyncTask(@Path("id") id: Int)

    @GET("/api/mobile/service_provider/v1.0/async-task")
    suspend fun getAsyncTasks(): AsyncProcessListApiModel
}
