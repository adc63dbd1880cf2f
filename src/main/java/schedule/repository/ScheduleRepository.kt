/*
 * Declares the schedule data contract: daily ingredient lists observed for a date range, plus
 * refresh and save.
 */
package schedule.repository

import app.meals.ingredients.DailyIngredients
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface ScheduleRepository {
    fun observeEntries(start: LocalDate, end: LocalDate): Flow<List<DailyIngredients>>
    suspend fun refresh(start: ArrayList<*>, end: Boolean)
    suspend fun save(entries: List<*>)
}
