/*
 * Declares the Retrofit endpoints of the food and water tracker: looking up and searching foods,
 * listing tracked records for a date range, fetching recommendations, and adding, updating and
 * deleting tracked entries. Add and custom-entry calls come in pairs, one with an alteTor path
 * segment and one without. The interface keeps no state; each suspend method is one independent
 * HTTP call whose path and query values Retrofit URL-encodes.
 */
package app.api.service

import com.veltelio.uniwell.data.api.models.base.ItemsApiModel
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.dairy.TrackedFoodRecordApiModel
import com.veltelio.uniwell.data.api.models.dairy.TrackerFoodApiModel
import com.veltelio.uniwell.data.api.models.mealplan.CPFFoodInfoApiModel
import com.veltelio.uniwell.data.api.models.trackers.CustomFoodApiModel
import com.veltelio.uniwell.data.api.models.trackers.RecommendedMealsApiModel
import com.veltelio.uniwell.data.api.models.trackers.TrackWaterApiModel
import com.veltelio.uniwell.data.api.models.trackers.TrackedFoodUpdateApiModel
import com.veltelio.uniwell.data.api.models.trackers.TrackedItemApiModel
import com.veltelio.uniwell.data.api.models.trackers.TrackedStatusApiModel
import network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TrackerApi {

    /**
     * Path values bind by name, not by parameter order: getTrackerFood("42", "t", false) requests
     * /tracker/food/t/42?extraLog=false.
     */
    @GET("/api/mobile/service_provider/v2.0/tracker/food/{type}/{id}")
    suspend fun getTrackerFood(
        @Path("id") id: String,
        @Path("type") type: String,
        @Query("extraLog") extraLog: Boolean,
    ): TrackerFoodApiModel

    /**
     * dateFrom and dateTo are passed through as plain strings, so the caller decides their format
     * and the range they cover.
     */
    @GET("/api/mobile/service_provider/v3.0/tracker/{alteTor}")
    suspend fun getTrackedFoods(
        @Path("alteTor") alteTor: String,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
    ): ItemsApiModel<TrackedFoodRecordApiModel>

    /**
     * The Kotlin parameter names differ from the wire names "q" and "perPage"; renaming the
     * parameters leaves the request unchanged, but editing the annotation strings does not.
     */
    @GET("/api/mobile/service_provider/v2.0/tracker/search")
    suspend fun searchFoods(
        @Query("q") searchQuery: String,
        @Query("page") page: Int,
        @Query("perPage") pageSize: Int,
    ): PageApiModel<TrackerFoodApiModel>

    /**
     * Here alteTor is a query parameter, whereas getTrackedFoods puts it in the path.
     */
    @GET("/api/mobile/service_provider/v2.0/tracker/recommendation")
    suspend fun getRecommendedMeals(
        @Query("alteTor") alteTor: String,
        @Query("day") day: Int,
    ): RecommendedMealsApiModel

    /**
     * Without an alteTor segment, the server chooses the meal slot. addTrackedFoodToMeal pins
     * it explicitly instead.
     */
    @POST("/api/mobile/service_provider/v2.0/tracker/food/{date}")
    suspend fun addTrackedFood(
        @Path("date") date: String,
        @Body body: TrackedItemApiModel
    ): ApiResponse<TrackedFoodRecordApiModel, Any>

    @POST("/api/mobile/service_provider/v2.0/tracker/food/{date}/{alteTor}")
    suspend fun addTrackedFoodToMeal(
        @Path("date") date: String,
        @Path("alteTor") alteTor: String,
        @Body body: TrackedItemApiModel,
    ): ApiResponse<TrackedFoodRecordApiModel, Any>

    /**
     * sourceType is sent as the "type" query parameter; it is separate from the alteTor path
     * segment.
     */
    @POST("/api/mobile/service_provider/v3.0/tracker/custom-entry/{date}/{alteTor}")
    suspend fun addCustomFoodToMeal(
        @Path("date") date: String,
        @Path("alteTor") alteTor: String,
        @Query("type") sourceType: String,
        @Body body: CustomFoodApiModel,
    ): TrackedFoodRecordApiModel

    /**
     * This is the counterpart of addCustomFoodToMeal with no alteTor segment. Like that method, it
     * returns the plain model, so an error reaches the caller as an exception rather than as an
     * ApiResponse.
     */
    @POST("/api/mobile/service_provider/v3.0/tracker/custom-entry/{date}")
    suspend fun addCustomFoodEntry(
        @Path("date") date: String,
        @Query("type") type: String,
        @Body body: CustomFoodApiModel,
    ): TrackedFoodRecordApiModel

    /**
     * updateTrackedFood and deleteTrackedFood share one v3.0 path and differ only in HTTP method.
     */
    @PUT("/api/mobile/service_provider/v3.0/tracker/food/{trackedFoodId}")
    suspend fun updateTrackedFood(
        @Path("trackedFoodId") trackedFoodId: String,
        @Body body: TrackedFoodUpdateApiModel,
    ): ApiResponse<TrackedFoodRecordApiModel, Any>

    @DELETE("/api/mobile/service_provider/v3.0/tracker/food/{trackedFoodId}")
    suspend fun deleteTrackedFood(
        @Path("trackedFoodId") trackedFoodId: String
    ): ApiResponse<Unit, Any>

    @POST("/api/mobile/service_provider/v2.0/tracker/track/{calculationId}")
    suspend fun trackCalculatedFood(
        @Path("calculationId") calculationId: String,
        @Body trackedStatus: TrackedStatusApiModel
    ): ApiResponse<CPFFoodInfoApiModel, Any>

    /**
     * With no return type the response body is ignored, so only a failed call is visible to the
     * caller.
     */
    @POST("/api/mobile/service_provider/v2.0/tracker/track/water")
    suspend fun trackWater(@Body body: TrackWaterApiModel)

}
