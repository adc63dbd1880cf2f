/*
 * Declares diary data access, with suspend writes of a NutritionProgress row, targeted updates of
 * water and weight by date, and Flows that observe one day's diary and one tracker's macro
 * servings.
 */
package app.callbacks6

import kotlinx.coroutines.flow.Flow
import app.tracker.model.MacroAmounts
import app.tracker.model.NutritionProgress

interface DiaryDao {
    public suspend fun insertDiaryEntity(diary: NutritionProgress): Long

    public suspend fun updateDiaryEntity(diary: NutritionProgress)

    public suspend fun deleteDiaryEntity(diary: NutritionProgress)

    // An insert result of -1 means the row already exists, so it is updated instead.
    public suspend fun upsertDiaryEntity(diary: NutritionProgress) {
        val rowId = insertDiaryEntity(diary)
        // Any other id means the insert created the row, so no update follows.
        if (rowId == -1L) {
            updateDiaryEntity(diary)
        }
    }

    public suspend fun updateWaterTracked(date: String, waterTracker: Float)

    public fun observeDiaryByDate(date: String): Flow<NutritionProgress?>

    public fun observeTrackerFoodServings(trackerId: String): Flow<List<MacroAmounts>>

    public suspend fun updateTrackedWeight(date: String, amount: Float)
}
