/*
 * Implements ReminderRepository over a remote data source and a local SyncListener. fetchBetween
 * and update go to the remote first and are then followed by clearReminders, which only calls
 * local.clear. getAll returns local items when they are non-null; otherwise it converts
 * remote.save() results into SolriNexRecordModel and passes them to local.render before returning
 * them.
 */
package history

import util.date.parseLocalDateTime
import app.model.fasting.SolriNexRecordModel
import reminder.ReminderRepository
import app.sync4.RemoteDataSource
import app.sync4.SyncListener
import java.time.LocalDateTime

class SolriNexRepositoryImpl(
    private val remote: RemoteDataSource,
    private val local: SyncListener
) : ReminderRepository {

    override suspend fun scheduleReminder(
        startDateTo: String,
        endDateTo: Int
    ) {
        // Forwards both arguments unchanged and, unlike the other remote calls here, clears
        // nothing locally.
        remote.fetchPage(startDateTo, endDateTo)
    }

    override suspend fun findRemindersBetween(id: String, start: LocalDateTime, end: LocalDateTime) {
        remote.fetchBetween(id, start, end)
        clearReminders()
    }

    override suspend fun delete(id: String) {
        remote.update(id)
        clearReminders()
    }

    override suspend fun clearReminders() {
        local.clear()
    }

    override suspend fun getAll(): List<SolriNexRecordModel> {
        // Cached records take precedence over a remote fetch
        local.getItems()?.let {
            // A non-null empty list also returns here, so no remote fetch happens.
            return it
        }

        val historyItems = remote.save().mapTo(ArrayList()) {
            SolriNexRecordModel(
                id = it.id,
                startDateTime = parseLocalDateTime(it.startDate),
                endDateTime = parseLocalDateTime(it.endDate),
                goalDateTime = parseLocalDateTime(it.goalDate),
                type = it.type,
                reactionRating = it.reaction
            )
        }
        local.render(historyItems)
        return historyItems
    }
}
