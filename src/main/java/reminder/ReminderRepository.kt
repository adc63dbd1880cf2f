package reminder

import java.time.LocalDateTime

/**
 * Operations return Any?, leaving result shapes to the implementation.
 */
interface ReminderRepository {
    suspend fun scheduleReminder(
        id: String,
        count: Int
    ): Any?

    suspend fun findRemindersBetween(activityId: String, start: LocalDateTime, end: LocalDateTime): Any?
    suspend fun deleteReminder(reminderId: String): Any?
    suspend fun clearReminders()
    /**
     * Unlike clearReminders, which returns nothing, refresh returns a value.
     */
    suspend fun refreshReminders(): Any?
}
