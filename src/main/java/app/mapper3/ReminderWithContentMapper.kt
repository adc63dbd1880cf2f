package app.mapper3

import app.analytics.mapping.EventModelMapper
import app.compound.ActivityCompoundBuilder
import app.reminder2.ReminderData
import com.veltelio.uniwell.domain.models.Reminder
import java.time.LocalTime
import mapping.Mapper

class ReminderWithContentMapper(
    private val reminderContentMapper: EventModelMapper
) : Mapper<ActivityCompoundBuilder, Reminder>() {

    override fun map(from: ActivityCompoundBuilder): Reminder {
        return with(from.reminder) {
            Reminder(
                id = id,
                type = when (type) {
                    ReminderData.Type.Meal -> Reminder.Type.Meal
                    ReminderData.Type.Workout -> Reminder.Type.Workout
                    ReminderData.Type.Water -> Reminder.Type.Water
                    ReminderData.Type.Unknown -> Reminder.Type.Unknown
                },
                title = title,
                isEnabled = isEnabled,
                time = time?.let { LocalTime.parse(it) },
                days = days,
                content = reminderContentMapper.mapAll(from.content)
            )
        }
    }
}
