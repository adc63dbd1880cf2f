package schedule.repository

import app.data.repository.ShoppingListItemsFlow
import java.time.LocalDate

interface ScheduleRepository {
    /**
     * Returns a flow for the entries between start and end.
     */
    fun observeEntries(start: LocalDate, end: LocalDate): ShoppingListItemsFlow
    suspend fun refresh(start: ArrayList<*>, end: Boolean)
    suspend fun save(entries: List<*>)
}
