package app.compound

import app.reminder2.ReminderGroup
import app.reminder2.ReminderNotification

/**
 * Both fields start null until the group and its notifications are loaded.
 */
class ActivityCompoundBuilder {
    var workout: ReminderGroup? = null
    var exercises: List<ReminderNotification>? = null
}
