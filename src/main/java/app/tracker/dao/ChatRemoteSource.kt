/*
 * Declares date-keyed remote meal operations: fetch, observe a plan week or a diary with meals,
 * and send entries.
 */
package app.tracker.dao

import diary.DiaryCompoundWithMeals
import diary.MealEntry
import kotlinx.coroutines.flow.Flow

interface ChatRemoteSource {
    suspend fun fetchItem(date: String)
    fun getById(date: String): Flow<MealPlanWeek>
    fun observeDiaryWithMeals(date: String): Flow<DiaryCompoundWithMeals?>
    suspend fun sendBatch(items: List<MealEntry>)
}
