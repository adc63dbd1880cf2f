package app.di.factories2

import reminder.ReminderRepository

/**
 * Holds a ReminderRepository and exposes nothing shown beyond it.
 */
class ProfileRepositoryFactory(
    private val repository: ReminderRepository,
) {
    // Sets the reaction rating of the given fasting record.
    suspend fun rate(fastId: String, reaction: Int) = repository.scheduleReminder(fastId, reaction)
}
