package app.di.factories2

import reminder.ReminderRepository

/**
 * Built by AnalyticsProviderFactory in mode 0 from its provider's value.
 */
class AnalyticsRepositoryFactory(
    val repository: ReminderRepository,
)
