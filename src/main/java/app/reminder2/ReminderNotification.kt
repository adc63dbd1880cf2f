package app.reminder2

/**
 * Content of a reminder notification.
 *
 * @param id           Notification id.
 * @param reminderId   Id of the reminder.
 * @param title        Title of the notification.
 * @param body         Body of the notification.
 * @param tag          Optional tag.
 */
class ReminderNotification(
    val id: String,
    var reminderId: String,
    val title: String,
    val body: String,
    val tag: String?,
)
