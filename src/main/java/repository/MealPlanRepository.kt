/*
 * Declares suspend operations to sync, update, clear, save and fetch plan data and to load a day
 * or week of DaySessions, plus a Flow observing one day.
 */
package repository

import app.sessions.AnalyticsIdentifier
import app.sessions.DaySessions

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

interface MealPlanRepository {
    suspend fun syncPlan()
    suspend fun updatePlan(): Map<String, String?>
    suspend fun clearItems(): Int
    suspend fun saveItems(items: List<AnalyticsIdentifier>)
    suspend fun fetchByKey(key: String)
    suspend fun loadDay(date: LocalDate)
    suspend fun loadWeek(anyDate: LocalDate): List<DaySessions>
    fun observeDay(date: LocalDate): Flow<List<DaySessions>>
}
