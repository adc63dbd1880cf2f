package app.reminder2

/**
 * A reminder with its `reminders_content` rows.
 */
data class ReminderWithContents(
    val reminder: ReminderEntity,
    val contents: List<ReminderNotification>
)
