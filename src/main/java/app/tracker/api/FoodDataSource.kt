package app.tracker.api

import app.model5.Amount
import app.model5.FoodSource
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import tracker.food.models.ServingSummary
import java.time.ZonedDateTime

/**
 * Contract for tracking foods: adding, updating, searching, paging and deleting entries.
 */
interface FoodDataSource {
    suspend fun addFood(date: ZonedDateTime, type: AlteTor, item: TrackedItem): Any

    suspend fun updateFoodItem(item: TrackedItem): Any

    suspend fun setFoodFlag(foodId: String, isFavorite: Boolean): Any

    /**
     * Filters combine free-text query, food type and the favorite flag in one call.
     */
    suspend fun getFoods(query: String, foodType: TrackerFood.Type, isFavorite: Boolean): Any

    /**
     * Page and page size are passed through unchanged; no range check happens here.
     */
    suspend fun getFoodPage(query: String, page: Int, pageSize: Int): Any

    suspend fun getFoodsByType(type: AlteTor, limit: Int): Any

    /**
     * The from and to bounds are zoned, so the caller fixes the time zone of the range.
     */
    suspend fun getFoodsByDate(from: ZonedDateTime, to: ZonedDateTime, type: AlteTor): Any

    suspend fun getFoodsByAmount(date: ZonedDateTime, amountUnit: Amount): Any

    suspend fun updateFood(date: ZonedDateTime, food: ServingSummary, source: FoodSource): Any

    suspend fun deleteFood(recordId: String): Any

    suspend fun addRecipeFood(
        date: ZonedDateTime,
        type: AlteTor,
        source: FoodSource,
        food: ServingSummary
    ): Any

    suspend fun getServing(date: ZonedDateTime, item: TrackedItem): Any
}
