/*
 * Builds a notification from API reminder content, with the push id as its id, the deep link as
 * its tag, and an empty string as the second argument.
 */
package app.mapper3

import app.reminder2.ReminderNotification
import com.veltelio.uniwell.data.api.models.reminders.ReminderContentApiModel
import mapping.Mapper

class ReminderContentApiMapper : Mapper<ReminderContentApiModel, ReminderNotification>() {

    override fun map(from: ReminderContentApiModel): ReminderNotification {
        return with(from) {
            ReminderNotification(
                id = pushId,
                "",
                title = title,
                body = body,
                tag = deepLink
            )
        }
    }
}
