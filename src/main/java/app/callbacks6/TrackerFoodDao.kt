package app.callbacks6

import app.mealplan.diary.MealPlanSection
import app.tracker.model.DiaryFoodEntry
import app.tracker.model.AlteTor2
import app.tracker.model.MacroAmounts
import app.tracker.model.TrackerFoodEntity
import app.mealplan.diary.MealPlanDay
import kotlinx.coroutines.flow.Flow

public interface TrackerFoodDao {
  public fun observeTrackedFoodRecords(type: AlteTor2, date: String): Flow<List<MealPlanDay>>

  public suspend fun getTrackedFoodRecord(id: String): MealPlanDay?

  // The record with this id, read again whenever the record, food or serving tables change.
  public fun observeTrackedFoodRecord(id: String): Flow<MealPlanDay?>

  // The food with this id and its servings, read again whenever the food or serving tables change.
  public fun observeTrackerFood(id: String): Flow<MealPlanSection?>

  // Deletes the tracked food record with this id and returns it as it was stored.
  public suspend fun deleteTrackerFood(id: String): MealPlanDay {
    val record = checkNotNull(getTrackedFoodRecord(id))
    deleteTrackedFoodRecordEntity(id)
    return record
  }

  public suspend fun deleteTrackedFoodRecordEntity(id: String)

  public suspend fun getTrackerFoodEntity(id: String): TrackerFoodEntity?

  // Inserts first; -1 means the row already exists, so it is updated instead.
  public suspend fun upsertTrackedFoodRecordEntity(data: DiaryFoodEntry) {
    // Insert and update run as two separate calls here; without an enclosing transaction another
    // write can occur between them.
    if (insertTrackedFoodRecordEntity(data) == -1L) {
      updateTrackedFoodRecordEntity(data)
    }
  }

  public suspend fun insertServingEntity(data: MacroAmounts): Long

  public suspend fun updateServingLabel(servingId: String, servingLabel: String)

  public suspend fun updateTrackedFoodRecordEntity(data: DiaryFoodEntry)

  public suspend fun insertTrackedFoodRecordEntity(data: DiaryFoodEntry): Long

  public suspend fun insertTrackerFoodEntity(data: TrackerFoodEntity): Long

  public suspend fun updateTrackerFoodEntity(data: TrackerFoodEntity)

  public suspend fun updateServingEntity(data: MacroAmounts)

  // Inserts first; -1 means the row already exists, so it is updated instead.
  public suspend fun upsertServingEntity(data: MacroAmounts) {
    // Same -1 convention as tracked food records: only an ignored insert triggers the update.
    if (insertServingEntity(data) == -1L) {
      updateServingEntity(data)
    }
  }
}
