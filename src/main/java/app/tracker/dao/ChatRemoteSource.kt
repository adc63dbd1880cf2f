package app.tracker.dao

import diary.MealEntry
import kotlinx.coroutines.flow.Flow

interface ChatRemoteSource {
    suspend fun fetchItem(date: String)
    fun getById(date: String): Flow<MealPlanWeek>
    suspend fun sendBatch(items: List<MealEntry>)
}
