/*
 * Declares reminder storage: bulk inserts of reminders and of their notification contents,
 * deletion of all reminders, and a Flow of reminders with their contents.
 */
package app.database.dao

import app.reminder2.ReminderEntity
import app.reminder2.ReminderNotification
import app.reminder2.ReminderWithContents
import kotlinx.coroutines.flow.Flow

interface ReminderDao {
    suspend fun insertReminders(entities: ArrayList<ReminderEntity>)

    suspend fun deleteAllReminders()

    suspend fun insertReminderContents(contents: List<ReminderNotification>)

    fun getRemindersWithContents(): Flow<List<ReminderWithContents>>
}
