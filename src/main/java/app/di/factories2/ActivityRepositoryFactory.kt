/*
 * A plain holder for the ReminderRepository passed in at construction; it has no behaviour.
 */
package app.di.factories2

import reminder.ReminderRepository

class ActivityRepositoryFactory(
    val repository: ReminderRepository,
)
