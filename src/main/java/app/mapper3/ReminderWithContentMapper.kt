/*
 * Turns a stored reminder with its contents into the domain reminder. The type maps one to one,
 * and the stored time text is parsed into a LocalTime, which throws on malformed text and leaves a
 * null time null.
 */
package app.mapper3

import app.analytics.mapping.EventModelMapper
import app.reminder2.ReminderEntity
import app.reminder2.ReminderWithContents
import app.model2.RemindersContent
import com.veltelio.uniwell.domain.models.Reminder
import java.time.LocalTime
import mapping.Mapper

class ReminderWithContentMapper(
    private val reminderContentMapper: EventModelMapper
) : Mapper<ReminderWithContents, Reminder>() {

    /**
     * Every content the event model mapper returns must be a RemindersContent; any other type
     * makes the cast throw ClassCastException.
     */
    override fun map(from: ReminderWithContents): Reminder {
        return with(from.reminder) {
            Reminder(
                id = id,
                type = when (type) {
                    ReminderEntity.ReminderType.Meal -> Reminder.Type.Meal
                    ReminderEntity.ReminderType.Workout -> Reminder.Type.Workout
                    ReminderEntity.ReminderType.Water -> Reminder.Type.Water
                    ReminderEntity.ReminderType.Unknown -> Reminder.Type.Unknown
                },
                title = title,
                isEnabled = isEnabled,
                time = time?.let { LocalTime.parse(it) },
                days = days,
                content = reminderContentMapper.mapAll(from.contents).map { it as RemindersContent }
            )
        }
    }
}
