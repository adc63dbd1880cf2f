/*
 * Declares a local store of tracked food records: saving them, syncing them for a date with an
 * amount type, deleting or updating one record, and exposing records and foods as Flows.
 */
package app.tracker.api

import app.mealplan.diary.MealPlanSection
import app.mealplan.diary.MealPlanDay
import app.model5.Amount
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.data.api.models.dairy.TrackedFoodRecordApiModel
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface FoodRecordDataSource {
    /**
     * The star-projected List accepts items of any element type at compile time.
     */
    suspend fun saveRecords(items: List<*>, initialItemsSaved: Boolean): Any
    suspend fun syncRecords(date: LocalDate, platformAmountType: Amount): Any
    fun observeRecords(alteTor: AlteTor, date: LocalDate): Flow<List<MealPlanDay>>
    suspend fun deleteRecord(trackedFoodId: String): MealPlanDay
    suspend fun updateRecord(date: String, trackedFoodRecord: TrackedFoodRecordApiModel)
    fun observeRecord(recordId: String): Flow<MealPlanDay?>
    /** A stored food with its servings (a searched or fetched one), null while none is stored. */
    fun observeFood(foodId: String): Flow<MealPlanSection?>
}
