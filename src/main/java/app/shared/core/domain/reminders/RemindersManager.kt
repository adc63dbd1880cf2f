package app.shared.core.domain.reminders

/**
 * Plans the day's reminder notifications; ReminderDailySchedulerWorker calls it once a day.
 */
interface RemindersManager {
    suspend fun schedule()
}
