package data.api.services

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import app.model5.Amount
import app.model5.FoodSource
import app.data.repository.TrackedFoodFlow
import app.data.repository.TrackedFoodsFlow
import tracker.food.models.ServingSummary
import java.io.Serializable
import java.time.LocalDate

/**
 * Entries are grouped by eating type and date; several calls take the two in different argument
 * orders.
 */
interface FoodLogApi {
    /**
     * Argument order here is eating type then date, the reverse of fetchMealEntries.
     */
    fun getTrackedFoods(alteTor: AlteTor, date: LocalDate): TrackedFoodsFlow
    /**
     * Deletes by entry id, while deleteTrackedItem needs the date and the item itself.
     */
    suspend fun deleteFoodEntry(entryId: String): Any?
    suspend fun fetchMealEntries(date: LocalDate, alteTor: AlteTor): Any?
    suspend fun saveFoodEntry(alteTor: AlteTor, item: TrackedItem, date: LocalDate): Any?
    suspend fun setFoodFavorite(foodId: String, favorite: Boolean): Any?
    suspend fun fetchFoodDetails(foodId: String, type: TrackerFood.Type, refresh: Boolean): Any?
    suspend fun fetchRecentFoods(alteTor: AlteTor, limit: Int): Serializable
    /**
     * logMealFood takes the same serving and source plus an eating type; this variant has none.
     */
    suspend fun logFood(date: LocalDate, serving: ServingSummary, source: FoodSource): Any?
    suspend fun updateFoodEntry(alteTor: AlteTor, item: TrackedItem, date: LocalDate): Any?
    suspend fun logMealFood(date: LocalDate, alteTor: AlteTor, serving: ServingSummary, source: FoodSource): Any?
    fun getTrackedFood(entryId: String): TrackedFoodFlow
    /**
     * Deletes by date and item instead of by entry id.
     */
    suspend fun deleteTrackedItem(date: LocalDate, item: TrackedItem): Any?
    suspend fun fetchFood(foodId: String): Any?
    suspend fun fetchFoodPage(query: String, page: Int, size: Int): Any?
    suspend fun logAmount(date: LocalDate, amount: Amount): Any?
}
