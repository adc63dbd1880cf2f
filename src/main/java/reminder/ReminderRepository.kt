package reminder

import app.model.fasting.SolriNexRecordModel
import java.time.LocalDateTime

/**
 * The fasting history records: getAll gives them; the other operations return Any?, leaving result
 * shapes to the implementation.
 */
interface ReminderRepository {
    suspend fun scheduleReminder(
        id: String,
        count: Int
    ): Any?

    suspend fun findRemindersBetween(activityId: String, start: LocalDateTime, end: LocalDateTime): Any?
    suspend fun delete(reminderId: String): Any?
    suspend fun clearReminders()
    /**
     * Unlike clearReminders, which returns nothing, getAll returns the records.
     */
    suspend fun getAll(): List<SolriNexRecordModel>
}
