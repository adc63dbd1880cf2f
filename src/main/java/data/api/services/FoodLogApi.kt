package data.api.services

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import app.model2.CourseNutrition
import app.model3.Page
import app.model5.Amount
import app.model5.FoodSource
import app.model5.Result
import app.model5.UnitResult
import kotlinx.coroutines.flow.Flow
import tracker.food.models.ServingSummary
import tracker.food.models.TrackedFoodRecord
import java.time.LocalDate

/**
 * Entries are grouped by eating type and date; several calls take the two in different argument
 * orders.
 */
interface FoodLogApi {
    /**
     * Argument order here is eating type then date, the reverse of fetchMealLog.
     */
    fun getMealLog(alteTor: AlteTor, date: LocalDate): Flow<List<TrackedItem>>
    /**
     * Deletes by entry id, while fetchDailyTotals needs the date and the item itself.
     */
    suspend fun deleteFoodEntry(entryId: String): UnitResult
    suspend fun fetchMealLog(date: LocalDate, alteTor: AlteTor)
    suspend fun saveFoodEntry(alteTor: AlteTor, food: TrackedItem, date: LocalDate): UnitResult
    suspend fun setFoodFavorite(foodId: String, favorite: Boolean): CourseNutrition
    suspend fun fetchFoodsByType(foodId: String, type: TrackerFood.Type, refresh: Boolean)
    suspend fun fetchMealCount(alteTor: AlteTor, limit: Int): List<TrackerFood>
    /**
     * fetchMealEntries takes the same serving and source plus an eating type; this variant has none.
     */
    suspend fun syncMealLog(date: LocalDate, serving: ServingSummary, source: FoodSource): TrackedFoodRecord
    suspend fun updateFoodEntry(alteTor: AlteTor, item: TrackedItem, date: LocalDate): Result<TrackedFoodRecord>
    suspend fun fetchMealEntries(date: LocalDate, alteTor: AlteTor, serving: ServingSummary, source: FoodSource): TrackedFoodRecord
    fun getMealSummary(entryId: String): Flow<TrackedFoodRecord>
    /** A food as stored by a search or fetchFoodsByType, followed while the store changes. */
    fun observeFood(foodId: String): Flow<TrackerFood>
    /**
     * Takes the date and the item itself instead of an entry id.
     */
    suspend fun fetchDailyTotals(date: LocalDate, item: TrackedItem): Result<TrackedFoodRecord>
    suspend fun deleteMealLog(foodId: String): TrackedFoodRecord
    suspend fun fetchFoodPage(query: String, page: Int, size: Int): Page<TrackerFood>
    suspend fun fetchDayNutrition(date: LocalDate, amount: Amount)
}
