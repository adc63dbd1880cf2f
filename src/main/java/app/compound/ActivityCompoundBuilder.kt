/*
 * Mutable holder pairing a workout reminder with exercise notifications; both start null.
 */
package app.compound

import app.reminder2.ReminderEntity
import app.reminder2.ReminderNotification

class ActivityCompoundBuilder {
    var workout: ReminderEntity? = null
    var exercises: List<ReminderNotification>? = null
}
