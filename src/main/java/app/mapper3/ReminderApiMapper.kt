/*
 * Converts an API reminder into the stored entity. The id becomes text, and each API reminder type
 * becomes the entity type of the same name. Title, enabled flag, time and days pass through
 * unchanged.
 */
package app.mapper3

import app.reminder2.ReminderEntity
import com.veltelio.uniwell.data.api.models.reminders.ReminderApiModel
import com.veltelio.uniwell.data.api.models.reminders.ReminderApiModel.ReminderType as ReminderApiType
import mapping.Mapper

class ReminderApiMapper : Mapper<ReminderApiModel, ReminderEntity>() {

    override fun map(from: ReminderApiModel): ReminderEntity {
        return mapReminder(from)
    }

    companion object {

        fun mapReminder(from: ReminderApiModel): ReminderEntity =
            with(from) {
                ReminderEntity(
                    id = id.toString(),
                    type = when (type) {
                        // The when is exhaustive over the enum, so adding an API type fails to
                        // compile until it gets a mapping here.
                        ReminderApiType.Meal -> ReminderEntity.ReminderType.Meal
                        ReminderApiType.Workout -> ReminderEntity.ReminderType.Workout
                        ReminderApiType.Water -> ReminderEntity.ReminderType.Water
                        ReminderApiType.Unknown -> ReminderEntity.ReminderType.Unknown
                    },
                    title = title,
                    isEnabled = isEnabled,
                    time = time,
                    days = days
                )
            }
    }
}
