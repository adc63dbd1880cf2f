package app.di.factories2

import reminder.ReminderRepository

/**
 * Holds a ReminderRepository and exposes nothing shown beyond it.
 */
class ChatRepositoryFactory(
    val repository: ReminderRepository,
)
