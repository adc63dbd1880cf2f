/*
 * Declares the suspend calls a remote food tracker offers: adding, updating, flagging and deleting
 * tracked food records, and searching or listing foods. The searches work by type, by serving
 * query, by meal type, by time range or by date. Some calls wrap their result in an ApiResponse
 * with Any as its second type argument, others return the API model directly. Every member
 * suspends, so callers need a coroutine.
 */
package app.tracker.api

import app.model5.Amount
import app.model5.FoodSource
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.data.api.models.base.ItemsApiModel
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.dairy.TrackedFoodRecordApiModel
import com.veltelio.uniwell.data.api.models.dairy.TrackerFoodApiModel
import com.veltelio.uniwell.data.api.models.mealplan.CPFFoodInfoApiModel
import com.veltelio.uniwell.data.api.models.trackers.RecommendedMealsApiModel
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import tracker.food.models.ServingSummary
import java.time.ZonedDateTime
import network.ApiResponse

interface FoodDataSource {
    suspend fun addFood(date: ZonedDateTime, groupName: AlteTor, foodEntry: TrackedItem): ApiResponse<TrackedFoodRecordApiModel, Any>

    suspend fun updateFoodItem(updatedItem: TrackedItem): ApiResponse<TrackedFoodRecordApiModel, Any>

    suspend fun setFoodFlag(foodId: String, isFavorite: Boolean): ApiResponse<CPFFoodInfoApiModel, Any>

    /**
     * The favourite flag is passed along with the query, so one call can narrow a search to
     * favourites.
     */
    suspend fun getFoodsByType(query: String, foodType: TrackerFood.Type, isFavorite: Boolean): TrackerFoodApiModel

    /**
     * Results are paged: page and pageSize select the slice that comes back inside PageApiModel.
     */
    suspend fun getServing(query: String, page: Int, pageSize: Int): PageApiModel<TrackerFoodApiModel>

    suspend fun getFoodCount(type: AlteTor, limit: Int): RecommendedMealsApiModel

    /**
     * Returns the records between the two times for one meal type, wrapped in ItemsApiModel.
     */
    suspend fun getFoodsBetween(fromTime: ZonedDateTime, toTime: ZonedDateTime, mealType: AlteTor): ItemsApiModel<TrackedFoodRecordApiModel>

    /**
     * Declared without a return type, so it yields Unit to the caller.
     */
    suspend fun getFoodsByDate(date: ZonedDateTime, amountUnit: Amount)

    suspend fun updateFood(date: ZonedDateTime, food: ServingSummary, source: FoodSource): TrackedFoodRecordApiModel

    suspend fun deleteFood(recordId: String): ApiResponse<Unit, Any>

    suspend fun addRecipeFood(
        date: ZonedDateTime,
        type: AlteTor,
        source: FoodSource,
        food: ServingSummary
    ): TrackedFoodRecordApiModel

    suspend fun getFoods(date: ZonedDateTime, item: TrackedItem): ApiResponse<TrackedFoodRecordApiModel, Any>
}
